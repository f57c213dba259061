/*
 * A full-screen search screen that takes a typed query or a saved recent query and returns it to
 * the calling activity as its result, then closes. The composable builds a search view model over
 * the module's data store, requests focus and loads recent history once on first composition, and
 * shows the history list only while the field is blank. Pressing the keyboard search action or
 * tapping a history row passes the query to the view model's add-history call, puts it in the
 * "SEARCH_TEXT" extra with RESULT_OK, and finishes the activity. The back icon finishes with
 * RESULT_CANCELED instead.
 */
package com.se.module.seopportunities.ui.screens

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.se.module.seopportunities.R
import com.se.module.seopportunities.datastore.SEOpportunitiesDataStore
import com.se.module.seopportunities.datastore.getDataStore
import com.se.module.seopportunities.ui.theme.SEColorLightGrey
import com.se.module.seopportunities.ui.theme.SEColorWhite
import com.se.module.seopportunities.viewmodel.SEOpportunitiesSearchViewModel
import com.se.module.seopportunities.viewmodel.SEOpportunitiesViewModelFactory
import kotlinx.coroutines.launch

/**
 * defaultText seeds the field once, placeholderText shows only while the field is empty, and the
 * optional callbacks run before the built-in back and clear behaviour rather than replacing it.
 */
@Composable
fun SEOpportunitiesSearch(
    defaultText: String = "",
    placeholderText: String = "",
    leadingIconClick: (() -> Unit)? = null,
    trailingIconClick: (() -> Unit)? = null,
) {
    val activity = LocalActivity.current
    val context = LocalContext.current
    // The data store instance is looked up again on every recomposition, but only the first one
    // reaches the view model, because the factory below runs only when no view model of this type
    // exists yet for the current owner.
    val dataStore = SEOpportunitiesDataStore.getInstance(getDataStore(context))
    val viewModelFactory = SEOpportunitiesViewModelFactory {
        SEOpportunitiesSearchViewModel(dataStore)
    }
    // viewModel() returns the instance already held by the current ViewModelStoreOwner, so the
    // history state survives recomposition and configuration changes.
    val viewModel: SEOpportunitiesSearchViewModel = viewModel(factory = viewModelFactory)
    val scope = rememberCoroutineScope()

    // Collection runs only while the lifecycle is at least STARTED, so history updates made while
    // the screen is stopped appear when it returns.
    val searchList by viewModel.opportunitySearchRecentHistory.collectAsStateWithLifecycle()
    // remember keeps this value across recompositions, so a later change to defaultText does not
    // reset what the user typed. The caret starts at the end of the seeded text: "abc" gives a
    // selection at index 3.
    var textState by remember { mutableStateOf(TextFieldValue(defaultText, selection = TextRange(defaultText.length))) }
    val listState = rememberLazyListState()
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    // With a Unit key this runs once each time the screen enters composition. Focus is requested
    // here rather than inline because the focusRequester modifier must already be attached, which
    // is true once composition has been applied.
    LaunchedEffect(key1 = Unit) {
        focusRequester.requestFocus()
        viewModel.fetchOpportunitySearchRecentHistory()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            TextField(
                value = textState,
                onValueChange = { data -> textState = data },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                placeholder = {
                    if (textState.text.isEmpty()) {
                        // Shown at 30% alpha of the onSurface colour so it reads as a hint rather
                        // than input.
                        Text(text = placeholderText,
                            style = LocalTextStyle.current.copy(
                                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f),
                                fontSize = 16.sp
                            ))
                    }
                },
                leadingIcon = {
                    IconButton(
                        onClick = {
                            focusManager.clearFocus()

                            if (leadingIconClick != null)
                                leadingIconClick.invoke()
                            scope.launch {
                                // LocalActivity can be null, for example in a preview, in which
                                // case neither call happens and the screen stays open.
                                activity?.setResult(Activity.RESULT_CANCELED)
                                activity?.finish()
                            }
                        },
                        content = {
                            Icon(
                                painter = painterResource(id = R.drawable.seopportunities_icon_back),
                                contentDescription = ""
                            )
                        }
                    )
                },
                trailingIcon = {
                    if (textState.text.isNotBlank()) {
                        // The clear button appears only when the text has a non-whitespace
                        // character, so a field holding only spaces shows none. Clearing also
                        // moves the caret to 0 and, because the text is then blank, brings the
                        // history list back.
                        IconButton(
                            onClick = {
                                textState = TextFieldValue("", selection = TextRange(0))
                                if (trailingIconClick != null)
                                    trailingIconClick.invoke()
                            },
                            content = {
                                Icon(
                                    painter = painterResource(id = R.drawable.seopportunities_icon_search_clear),
                                    contentDescription = ""
                                )
                            }
                        )
                    }
                },
                singleLine = true,
                maxLines = 1,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Search
                ),
                keyboardActions = KeyboardActions(onSearch = {
                    if (textState.text.trim().isNotEmpty()) {
                        // Whitespace-only input is ignored. Otherwise the query is trimmed
                        // everywhere it is used: "  shoes " is stored and returned as "shoes".
                        focusManager.clearFocus()

                        scope.launch {
                            // The history call comes before setResult and finish, so the query is
                            // handed to the view model before the activity closes.
                            viewModel.addOpportunitySearchRecentHistory(textState.text.trim())
                            val intent = Intent()
                            // The caller must read the result under this same key; the history-row
                            // path below uses the identical string.
                            intent.putExtra("SEARCH_TEXT", textState.text.trim())
                            activity?.setResult(Activity.RESULT_OK, intent)
                            activity?.finish()
                        }
                    }
                }),
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = SEColorWhite,
                    unfocusedContainerColor = SEColorWhite,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )
            )
        }

        Divider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 2.dp,
            color = SEColorLightGrey
        )

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 2.dp),
            state = listState
        ) {
            // History is listed only while the field is blank; any typed character hides the whole
            // list, and no filtered suggestions replace it.
            if (textState.text.isBlank()) {
                items(searchList) { item ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .clickable {
                                // Here the history call is made directly in the click handler,
                                // before the coroutine that sets the result, so a chosen entry is
                                // re-added to history as if it had been typed.
                                viewModel.addOpportunitySearchRecentHistory(item)
                                scope.launch {
                                    val intent = Intent()
                                    intent.putExtra(
                                        "SEARCH_TEXT",
                                        item
                                    )
                                    activity?.setResult(Activity.RESULT_OK, intent)
                                    activity?.finish()
                                }
                            },
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // Each row is a history icon, the entry text, and a button that removes
                        // that entry.
                        Icon(
                            painter = painterResource(id = R.drawable.seopportunities_icon_recent_history),
                            contentDescription = ""
                        )

                        // fillMaxWidth(0.9f) takes 90% of the width left after the icon, leaving
                        // the rest for the remove button. A long entry is cut to one line with an
                        // ellipsis.
                        Text(
                            text = item,
                            modifier = Modifier
                                .fillMaxWidth(0.9f)
                                .padding(horizontal = 16.dp),
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )

                        // This removes only this entry and does not close the screen; the row
                        // disappears once the view model publishes the updated history through the
                        // collected list.
                        IconButton(
                            onClick = {
                                viewModel.removeOpportunitySearchRecentHistory(item)
                            },
                            content = {
                                Icon(
                                    painter = painterResource(id = R.drawable.seopportunities_icon_history_clear),
                                    contentDescription = ""
                                )
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders the screen with every default: an empty field, no placeholder text and no callbacks.
 */
@Preview(showBackground = true)
@Composable
fun SEOpportunitiesSearchPreview() {
    SEOpportunitiesSearch()
}
