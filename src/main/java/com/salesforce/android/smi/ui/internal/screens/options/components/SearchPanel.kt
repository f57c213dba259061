/*
 * Draws a conversation search panel in Compose around a Material3 SearchBar. The only state kept
 * here is whether the bar is expanded; query text, recent queries and results all come from the
 * caller, and every edit, removal or selection goes back out through the callbacks. While
 * expanded, SearchContent picks one of four views from the query, the recent list and the results.
 * While collapsed, the caller's inactiveSearchContent is drawn under the bar. Each result row is
 * built by SearchResultItem, and the previews at the end show the expanded panel in each content
 * state.
 */
package com.salesforce.android.smi.ui.internal.screens.options.components

import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SearchBar
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.component.ParticipantAvatar
import com.salesforce.android.smi.ui.internal.common.domain.extensions.displayName
import com.salesforce.android.smi.ui.internal.common.domain.extensions.rawText
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.InboundFooter
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

/**
 * Renders a component for users to input a search query and select search results from a list
 * of [ChatFeedEntry.ConversationEntryModel].
 */
@Composable
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
internal fun SearchPanel(
    modifier: Modifier = Modifier,
    recentQueries: List<String>,
    searchQuery: String,
    searchResults: List<ChatFeedEntry.ConversationEntryModel>,
    onQueryChanged: (String) -> Unit,
    onRemoveRecentQuery: (Int) -> Unit,
    onSelectSearchResult: (ChatFeedEntry.ConversationEntryModel) -> Unit,
    isActiveByDefault: Boolean = false,
    inactiveSearchContent: @Composable () -> Unit
) {
    // The alpha is forced to 1 on the text and placeholder colors, so a translucent branding color
    // is still drawn fully opaque in the input field.
    val surfaceColor = MaterialTheme.branding.chatFeed.receivedBubbleBackground
    val queryTextColor = MaterialTheme.branding.options.messageSearchInputBar.copy(alpha = 1f)
    val queryPlaceholderColor = MaterialTheme.branding.common.inputPlaceholder.copy(alpha = 1f)
    // remember reads isActiveByDefault only on the first composition. Changing the argument later
    // does not collapse or expand the bar; only onActiveChange does.
    var isSearchActive by remember { mutableStateOf(isActiveByDefault) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp12)
    ) {
        // This is remembered without keys, so the same lambda is reused on every recomposition. It
        // is handed to both the bar and its input field, so focus changes in the field and expand
        // changes on the bar write the same flag.
        val onActiveChange: (Boolean) -> Unit = remember { { isSearchActive = it } }
        val searchBarColors = SearchBarDefaults.colors(containerColor = surfaceColor)
        val inputFieldColors = SearchBarDefaults.inputFieldColors(
            focusedTextColor = queryTextColor,
            unfocusedTextColor = queryTextColor,
            cursorColor = queryTextColor,
            focusedLeadingIconColor = queryTextColor,
            unfocusedLeadingIconColor = queryTextColor,
            focusedTrailingIconColor = queryTextColor,
            unfocusedTrailingIconColor = queryTextColor,
            focusedPlaceholderColor = queryPlaceholderColor,
            unfocusedPlaceholderColor = queryPlaceholderColor,
        )

        // expanded and onExpandedChange are tied to isSearchActive, the same flag the input field
        // gets. The bar and the field therefore never disagree about whether search is open.
        SearchBar(
            inputField = {
                SearchInputField(
                    searchQuery = searchQuery,
                    onQueryChanged = onQueryChanged,
                    isSearchActive = isSearchActive,
                    onActiveChange = onActiveChange,
                    inputFieldColors = inputFieldColors
                )
            },
            expanded = isSearchActive,
            onExpandedChange = onActiveChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = if (!isSearchActive) SMIDimens.Padding.dp12 else SMIDimens.zero),
            shape = SearchBarDefaults.inputFieldShape,
            colors = searchBarColors,
            tonalElevation = SearchBarDefaults.TonalElevation,
            shadowElevation = SearchBarDefaults.ShadowElevation,
            windowInsets = SearchBarDefaults.windowInsets,
            content = {
                SearchContent(
                    searchQuery = searchQuery,
                    recentQueries = recentQueries,
                    onQueryChanged = onQueryChanged,
                    onRemoveRecentQuery = onRemoveRecentQuery,
                    searchResults = searchResults,
                    onSelectSearchResult = onSelectSearchResult
                )
            }
        )

        // The caller's content is composed only while search is collapsed. When the bar opens,
        // this whole Box leaves the composition, along with any state remembered inside it.
        if (!isSearchActive) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.branding.options.participantClientMenuBackground)
                    .padding(horizontal = SMIDimens.Padding.dp12),
                contentAlignment = Alignment.TopStart
            ) {
                inactiveSearchContent()
            }
        }
    }
}

/**
 * Wraps SearchBarDefaults.InputField with the panel's colors, placeholder, search icon and a clear
 * button. onSearch is empty, so the keyboard's search action does nothing extra; results follow
 * only from the query updates sent through onQueryChanged.
 */
@Composable
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
private fun SearchInputField(
    searchQuery: String,
    onQueryChanged: (String) -> Unit,
    isSearchActive: Boolean,
    onActiveChange: (Boolean) -> Unit,
    inputFieldColors: TextFieldColors
) {
    SearchBarDefaults.InputField(
        query = searchQuery,
        onQueryChange = onQueryChanged,
        onSearch = {},
        expanded = isSearchActive,
        onExpandedChange = onActiveChange,
        enabled = true,
        placeholder = {
            Text(
                text = stringResource(id = R.string.smi_search_box_label),
                maxLines = 1
            )
        },
        leadingIcon = {
            Icon(
                painter = MaterialTheme.icons.search,
                contentDescription = stringResource(id = R.string.smi_search_icon_desc)
            )
        },
        // The clear button is only shown while the search is active
        trailingIcon = if (isSearchActive) {
            {
                // Clearing sends an empty string. SearchContent treats that as blank and switches
                // to the recent queries or the empty placeholder, even if results are still
                // present.
                IconButton(onClick = { onQueryChanged("") }) {
                    Icon(
                        painter = MaterialTheme.icons.close,
                        contentDescription = stringResource(id = R.string.smi_clear_text)
                    )
                }
            }
        } else {
            // Collapsed, the trailing slot is null, so the field shows no clear button.
            null
        },
        colors = inputFieldColors,
    )
}

/**
 * The ColumnScope receiver lets this be called from SearchBar's content lambda, which runs in a
 * ColumnScope.
 */
@Composable
private fun ColumnScope.SearchContent(
    searchQuery: String,
    recentQueries: List<String>,
    onQueryChanged: (String) -> Unit,
    onRemoveRecentQuery: (Int) -> Unit,
    searchResults: List<ChatFeedEntry.ConversationEntryModel>,
    onSelectSearchResult: (ChatFeedEntry.ConversationEntryModel) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.branding.options.participantClientMenuBackground),
        contentAlignment = Alignment.TopStart,
    ) {
        // The branches are checked in order, and the two blank-query checks come first, so results
        // are never shown for a blank query. Example: a query of two spaces with recent queries
        // ["a"] and non-empty results shows RecentQueries. A query "abc" with empty results falls
        // through to the no-results placeholder.
        when {
            // Query is blank, no previous recent queries
            searchQuery.isBlank() && recentQueries.isEmpty() -> {
                NoResultsPlaceholder(
                    title = R.string.smi_nothing_entered_in_search,
                    subTitle = R.string.smi_no_recent_searches
                )
            }

            // Query is blank, recent queries available
            searchQuery.isBlank() -> {
                RecentQueries(
                    recentQueries = recentQueries,
                    onQueryChanged = onQueryChanged,
                    removeRecentQuery = onRemoveRecentQuery
                )
            }

            // Search executed with results
            searchResults.isNotEmpty() -> {
                SearchResults(
                    results = searchResults,
                    selectSearchResult = onSelectSearchResult
                )
            }

            // Search executed but no results
            else -> {
                NoResultsPlaceholder(
                    title = R.string.smi_no_search_results,
                    subTitle = R.string.smi_no_matching_results
                )
            }
        }
    }
}

/**
 * Renders a list of recent queries. Selecting a recent query will insert that query into the
 * search text bar. Recent queries can also be removed from the list by clicking the close icon.
 */
@Composable
private fun RecentQueries(
    recentQueries: List<String>,
    onQueryChanged: (String) -> Unit,
    removeRecentQuery: (Int) -> Unit
) {
    // Shared by the history icon and the query text. The close icon gets no tint and keeps the
    // icon default.
    val itemColor = MaterialTheme.branding.chatFeed.receivedBubbleText
    LazyColumn(
        modifier = Modifier.padding(SMIDimens.Padding.dp12),
        verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp4)
    ) {
        // The heading is the first item in the list, so it scrolls together with the queries.
        item {
            Text(
                text = stringResource(id = R.string.smi_recent_searches),
                color = MaterialTheme.branding.chatFeed.receivedBubbleText,
                style = MaterialTheme.typography.bodyMedium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }

        // The list is walked by index because removeRecentQuery takes a position, not a string.
        // Two equal queries can then still be removed one at a time. The index is the position in
        // the list passed to this composition.
        items(recentQueries.size) { index ->
            val query = recentQueries[index]
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Tapping a row only puts its text into the query. The entry stays in the
                        // recent list.
                        onQueryChanged(query)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    modifier = Modifier.size(SMIDimens.IconSize.dp16),
                    painter = MaterialTheme.icons.recentSearches,
                    contentDescription = stringResource(id = R.string.smi_search_history_icon_desc),
                    tint = itemColor,
                )

                // Padding on an empty Spacer gives it width. Here that is 12 on each side, so 24
                // between the icon and the text.
                Spacer(modifier = Modifier.padding(horizontal = SMIDimens.Padding.dp12))

                // weight(1f) gives the text all the width left in the row. A long query is then
                // cut off with an ellipsis and does not push the close button off the end.
                Text(
                    text = query,
                    color = itemColor,
                    style = MaterialTheme.typography.bodyMedium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.weight(1f)
                )

                // Passes this row's index to the caller, which owns the list and must remove the
                // entry for the row to go away.
                IconButton(onClick = {
                    removeRecentQuery(index)
                }) {
                    Icon(
                        modifier = Modifier.size(SMIDimens.IconSize.dp16),
                        painter = MaterialTheme.icons.close,
                        contentDescription = stringResource(
                            id = R.string.smi_remove_search_suggestion_desc
                        ),
                    )
                }
            }
        }
    }
}

/**
 * Renders a list of [ChatFeedEntry.ConversationEntryModel] as search results. Selecting a result
 * passes it to [selectSearchResult].
 */
@Composable
private fun SearchResults(
    results: List<ChatFeedEntry.ConversationEntryModel>,
    selectSearchResult: (ChatFeedEntry.ConversationEntryModel) -> Unit,
) {
    // The localized label is read here, outside the semantics block, because stringResource is
    // composable and cannot be called inside that non-composable lambda.
    val searchPanelText = stringResource(id = R.string.smi_search_placeholder_text)
    LazyColumn(
        modifier = Modifier
            .padding(SMIDimens.Padding.dp12)
            .semantics {
                // Making the list a traversal group lets screen readers visit all results together
                // before moving on, under the label set next.
                isTraversalGroup = true
                contentDescription = searchPanelText
            },
        verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp16),
    ) {
        // Items carry no key, so they are tracked by position when the results list changes.
        items(results) { entry ->
            SearchResultItem(entry, selectSearchResult)
        }
    }
}

/**
 * Draws one result as avatar, message text and footer, and hands the model to selectSearchResult
 * when tapped. The model is cast to ConversationEntry; a model that is not also a
 * ConversationEntry throws ClassCastException. When the entry has no raw text, nothing is drawn
 * and the entry cannot be selected.
 */
@VisibleForTesting
@Composable
internal fun SearchResultItem(
    searchResultBubble: ChatFeedEntry.ConversationEntryModel,
    selectSearchResult: (ChatFeedEntry.ConversationEntryModel) -> Unit
) {
    val convoEntry = searchResultBubble as ConversationEntry
    val messageRawText = convoEntry.rawText
    if (messageRawText != null) {
        // clearAndSetSemantics replaces the semantics of the avatar, text and footer inside the
        // row with a single description of the sender and message.
        val senderName = convoEntry.displayName
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    selectSearchResult(searchResultBubble)
                }
                .clearAndSetSemantics {
                    // The spoken label is the sender name, then the message. For example, sender
                    // "Agent" with text "hello" is read as "Agent, hello".
                    contentDescription = "$senderName, $messageRawText"
                },
            horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8),
            verticalAlignment = Alignment.Bottom
        ) {
            // The avatar uses the same display name as the footer, with the sender's role type
            // from the model.
            ParticipantAvatar(
                name = convoEntry.displayName,
                roleType = searchResultBubble.sender.roleType
            )

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp4),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = messageRawText,
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier
                        .padding(vertical = SMIDimens.Padding.dp2),
                )

                // The footer shows the sender name again, with the entry's timestamp.
                InboundFooter(
                    name = convoEntry.displayName,
                    timestamp = searchResultBubble.timestamp,
                )
            }
        }
    }
}

/**
 * Renders a placeholder layout.
 */
@Composable
private fun NoResultsPlaceholder(
    @StringRes title: Int,
    @StringRes subTitle: Int
) {
    // Fills the space it is given and centers its column, so the message sits in the middle of the
    // expanded search area. The 64 horizontal padding narrows the column so long titles wrap into
    // a centered block.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Displays no results placeholder with icon, title, and subtitle
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = SMIDimens.Padding.dp64,
                    vertical = SMIDimens.Padding.dp16
                ),
            verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val textColor = MaterialTheme.branding.chatFeed.receivedBubbleText

            // The icon is decorative and has no content description, so screen readers read only
            // the two texts below it.
            Icon(
                painter = MaterialTheme.icons.noSearch,
                contentDescription = null,
                tint = tintable(textColor, MaterialTheme.icons.noSearch),
            )

            // The title and subtitle come from the caller's string resource ids. For example, the
            // first SearchContent branch passes the "nothing entered" and "no recent searches"
            // strings.
            Text(
                text = stringResource(id = title),
                color = textColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium
            )

            Text(
                text = stringResource(id = subTitle),
                color = textColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun SearchPanelPreview() {
    SMITheme {
        // Opens with a blank query and no recent queries, so SearchContent shows the
        // nothing-entered placeholder.
        SearchPanel(
            recentQueries = emptyList(),
            searchQuery = "",
            searchResults = emptyList(),
            onQueryChanged = {},
            onRemoveRecentQuery = {},
            onSelectSearchResult = {},
            isActiveByDefault = true,
            inactiveSearchContent = {},
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun SearchPanelActiveRecentsPreview() {
    // Builds three entries, "Recent 0" to "Recent 2".
    val recentQueries = List(3) { "Recent $it" }
    SMITheme {
        // A blank query with recent queries selects the RecentQueries branch.
        SearchPanel(
            recentQueries = recentQueries,
            searchQuery = "",
            searchResults = emptyList(),
            onQueryChanged = {},
            onRemoveRecentQuery = {},
            onSelectSearchResult = {},
            isActiveByDefault = true,
            inactiveSearchContent = {},
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun SearchPanelActiveResultsPreview() {
    // Each preview entry is wrapped. SearchResultItem casts the
    // wrapper back, which it only survives if the wrapper is itself a ConversationEntry.
    val searchResults = PreviewTestData.entryList.map { entry ->
        InternalChatFeedEntry.ComposedEntryModel(entry)
    }
    SMITheme {
        // A non-blank query with a non-empty list selects the SearchResults branch.
        SearchPanel(
            recentQueries = emptyList(),
            searchQuery = "test query",
            searchResults = searchResults,
            onQueryChanged = {},
            onRemoveRecentQuery = {},
            onSelectSearchResult = {},
            isActiveByDefault = true,
            inactiveSearchContent = {},
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun SearchPanelNoResultsPreview() {
    SMITheme {
        // A non-blank query with no results falls through to the no-results placeholder.
        SearchPanel(
            recentQueries = emptyList(),
            searchQuery = "test query",
            searchResults = emptyList(),
            onQueryChanged = {},
            onRemoveRecentQuery = {},
            onSelectSearchResult = {},
            isActiveByDefault = true,
            inactiveSearchContent = {},
        )
    }
}
