/*
 * Shows a search screen over the saved search history, built with Compose inside a fragment.
 * onCreateView gets the activity-scoped ActivityDashboardViewModel and returns a ComposeView, and
 * onViewCreated then asks the view model to load the history. MainComposeView collects that
 * history and filters it as the user types. Submitting a query or tapping a history row hands the
 * query back under the result key "search_request_key" as "search_query" and pops the back stack.
 * Submitting also saves the trimmed query, and a row's close icon removes that entry through the
 * view model.
 */
package com.welvibex.torvaTro.prm.reward.transactionSearch.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import com.welvibex.qrcode.tocase.R
import com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel.ActivityDashboardViewModel
import com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel.ActivityDashboardViewModelFactory
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat

/**
 * Has no XML layout; its whole view is the ComposeView made in initComposeView, and every
 * composable here relies on viewModel having been set in onCreateView.
 */
class TransactionSearchFragment : Fragment() {

    companion object {
        /**
         * Takes no arguments and puts nothing in the fragment's arguments bundle.
         */
        fun newInstance(): TransactionSearchFragment {
            return TransactionSearchFragment()
        }
    }

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException, so
     * onViewCreated and the composables can use it only because they run afterwards.
     */
    private lateinit var viewModel: ActivityDashboardViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val application = requireActivity().application
        val factory = ActivityDashboardViewModelFactory(application = application)
        // With the activity as owner, any fragment of the same activity that asks for this class
        // gets the same instance, so the history and saved keys are shared with them; the factory
        // is needed because the view model is built from the Application.
        viewModel =
            ViewModelProvider(requireActivity(), factory)[ActivityDashboardViewModel::class.java]
        // viewModel is assigned first so the composition set up here can read
        // viewModel.searchHistory.
        return initComposeView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so the history is requested again each time the screen's
        // view is rebuilt; the loaded list arrives through searchHistory, not as a return value.
        viewModel.getSearchHistory()
    }

    private fun initComposeView() : ComposeView {
        return ComposeView(requireContext()).apply {
            // Only the left and right sides are passed as true here.
            applyEdgeToEdgeInsetsCompat(left = true, right = true)
            setContent {
                // The default MaterialTheme supplies colors and typography to the Material3
                // TextField and Divider below.
                MaterialTheme {
                    MainComposeView()
                }
            }
        }.also {
            view?.findViewById<ViewGroup>(com.appsflyer.R.id.content)?.addView(it)
        }
    }

    @Composable
    @SuppressLint("MutableCollectionMutableState")
    private fun MainComposeView() {
        // Reading value from collectAsState subscribes this composable, so each new history list
        // recomposes it; null means no list yet, which the filter passes through and the list view
        // shows as empty.
        val originalData = viewModel.searchHistory.collectAsState().value
        // Mirrors the toolbar's own text so the keyed remember below can reapply the current
        // filter when a new history list arrives; only the text-change and clear handlers write
        // it.
        var searchText by remember { mutableStateOf("") }
        // The list is rebuilt from each new history emission, keeping the current filter. The
        // text-change and clear handlers also update it from the current originalData.
        var listData by remember(originalData) {
            mutableStateOf(
                if (searchText.length >= 3 && originalData != null) {
                    // Example: with history ["Coffee", "Tea"] and search "COF", only "Coffee"
                    // stays, because matching is a case-insensitive substring test.
                    originalData.filter { it.contains(searchText, ignoreCase = true) }
                } else {
                    // Below three characters, including the empty string, nothing is filtered, so
                    // "co" shows the whole history (or null).
                    originalData
                }
            )
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
            ) {
                // Each callback reads the originalData captured in this composition, which is the
                // latest list because every new emission recomposes and recreates these lambdas.
                SearchToolbar(
                    onBackClicked = {
                        requireActivity().supportFragmentManager.popBackStack()
                    },
                    onSearchTextChanged = { text ->
                        searchText = text;
                        if (text.length >= 3 && originalData != null) {
                            // Same three-character rule as the initial computation, so typing and
                            // new history emissions produce the same list for the same text.
                            listData =  originalData.filter { it.contains(text, ignoreCase = true) }
                        } else {
                            listData = originalData
                        }
                    },
                    onSearchSubmitted = { text ->
                        val trimmedText = text.trim()
                        if (trimmedText.isNotBlank()) {
                            // Blank or whitespace-only input does nothing: no save, no result, and
                            // the screen stays open.
                            viewModel.saveSearchKey(trimmedText)
                            // A listener registered for "search_request_key" on this fragment
                            // manager receives the bundle; a later result with the same key
                            // replaces one not yet delivered.
                            setFragmentResult("search_request_key", bundleOf("search_query" to text))
                            // Popping returns to the previous back-stack entry, where a
                            // lifecycle-aware result listener gets the bundle once it is started.
                            requireActivity().supportFragmentManager.popBackStack()
                        }
                    },
                    onClearSearchClicked = {
                        searchText = ""
                        listData = originalData
                    }
                )
                // Receives the filtered list, or the full history while fewer than three
                // characters are typed.
                SearchHistoryListView(listData)
            }
        }
    }

    @Composable
    private fun SearchHistoryListView(listData: List<String>?) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
        ) {
            // A null list renders an empty LazyColumn rather than failing.
            listData?.let {
                // No item key is given, so rows are tracked by position and removing an entry
                // shifts every row after it; tapping a row returns its text without calling
                // saveSearchKey, unlike submitting.
                items(it) { itemText ->
                    SearchHistoryItemView(
                        searchText = itemText,
                        onItemClicked = {
                            // Hand the selected query back as a fragment result and close this screen
                            setFragmentResult("search_request_key", bundleOf("search_query" to it))
                            requireActivity().supportFragmentManager.popBackStack()
                        },
                        onItemRemoved = { viewModel.removeSearchHistoryItem(itemText) }
                    )
                }
            }
        }
    }

    /**
     * Holds its own text for the TextField and reports every change, submit and clear through the
     * callbacks; the parent's searchText is a separate copy kept in step only by these calls.
     */
    @Composable
    fun SearchToolbar(
        onBackClicked: () -> Unit, onSearchTextChanged: (String) -> Unit,
        onSearchSubmitted: (String) -> Unit, onClearSearchClicked: () -> Unit
    ) {
        // Plain remember, not rememberSaveable, so typed text is lost whenever this composition is
        // recreated, for example after a configuration change.
        var text by remember { mutableStateOf("") }

        Column (modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.size16dp)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The back arrow only calls onBackClicked; the toolbar itself does no navigation.
                Image(painter = painterResource(
                    id = R.drawable.ic_arrow_left_activity
                ),
                    contentDescription = "Back arrow icon",
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(R.dimen.size16dp),
                            bottom = dimensionResource(R.dimen.size16dp)
                        )
                        .clickable(onClick = onBackClicked),
                    contentScale = ContentScale.Fit
                )

                // weight(1f) gives the field the width left over by the icons; the Search IME
                // action submits the toolbar's current text, while every keystroke is forwarded
                // through onSearchTextChanged.
                TextField(
                    value = text,
                    onValueChange = {
                        text = it; onSearchTextChanged(it)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    placeholder = { Text("Search") },
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Search
                    ),
                    keyboardActions = KeyboardActions(
                        onSearch = {
                            onSearchSubmitted(text)
                        }
                    ),
                    singleLine = true,
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = Color.Transparent,
                        unfocusedContainerColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent,
                        errorIndicatorColor = Color.Transparent
                    )
                )

                // The clear icon shows only while there is text, so clearing also hides it.
                if (text.isNotEmpty()) {

                    // Resets the local text first and then the parent's state through
                    // onClearSearchClicked, so both copies return to empty together.
                    Image(painter = painterResource(
                        id = R.drawable.ic_close_search
                    ),
                        contentDescription = "Close search icon",
                        modifier = Modifier
                            .padding(
                                start = dimensionResource(R.dimen.size20dp),
                                top = dimensionResource(R.dimen.size16dp),
                                bottom = dimensionResource(R.dimen.size16dp)
                            )
                            .clickable(
                                onClick = {
                                    text = ""; onClearSearchClicked()
                                }
                            ),
                        contentScale = ContentScale.Fit
                    )
                }
            }

            // Thin grey line separating the toolbar from the history list.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(R.dimen.size4dp))
                    .height(dimensionResource(R.dimen.size1dp)),
                color = colorResource(id = R.color.color_CECECE)
            )
        }
    }

    /**
     * One history row: a tap anywhere on the row passes searchText to onItemClicked, while the
     * trailing icon calls onItemRemoved with no argument.
     */
    @Composable
    fun SearchHistoryItemView (searchText: String, onItemClicked: (String) -> Unit, onItemRemoved: () -> Unit) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.size16dp))
                .clickable(onClick = { onItemClicked(searchText) }),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painter = painterResource(
                id = R.drawable.icon_activity_search_history
            ),
                contentDescription = "Search history icon",
                modifier = Modifier
                    .padding(
                        top = dimensionResource(R.dimen.size10dp),
                        end = dimensionResource(R.dimen.size16dp),
                        bottom = dimensionResource(R.dimen.size10dp),
                    ),
                contentScale = ContentScale.Fit
            )

            // weight(1f) lets long text fill the space between the two icons so the remove icon
            // stays at the end; the font size takes the number of the textsize16sp dimension and
            // applies it in sp.
            Text(searchText,
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        vertical = dimensionResource(R.dimen.size10dp)
                ),
                style =
                TextStyle(
                    color = Color.Black,
                    fontSize = dimensionResource(R.dimen.textsize16sp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(
                        Font(com.welvibex.qrcode.tocase.R.font.nunito)
                    )
                )
            )

            // This icon has its own clickable, so a tap on it triggers removal instead of the
            // row's click handler.
            Image(painter = painterResource(
                id = R.drawable.ic_close_search
            ),
                contentDescription = "Close search icon",
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.size16dp),
                        top = dimensionResource(R.dimen.size1dp),
                        bottom = dimensionResource(R.dimen.size12dp)
                    )
                    .clickable(
                        onClick = { onItemRemoved() }
                    ),
                contentScale = ContentScale.Fit
            )
        }

    }

    /**
     * Draws the toolbar and five fixed rows with empty callbacks and never touches viewModel, so
     * it shows only the layout.
     */
    @Composable
    private fun SearchPreview() {
        MaterialTheme {
            Column() {
                SearchToolbar(onBackClicked = {}, onSearchTextChanged = {}, onSearchSubmitted = {}, onClearSearchClicked = {})
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                ) {
                     items(listOf("item 1", "item 2", "item 3", "item 4", "item 5")) {
                         SearchHistoryItemView(
                             searchText = it,
                             onItemClicked = {},
                             onItemRemoved = {},
                         )
                     }
                }
            }
        }
    }
}
