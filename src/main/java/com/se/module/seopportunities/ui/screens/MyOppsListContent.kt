/*
 * Builds the lazy column's contents: an optional leading item, one row per opportunity, and a
 * trailing loading item. The leading item appears only when there are more than five
 * opportunities. The trailing item appears only while isLoadingMore is true at the moment the
 * content is built.
 */
package com.se.module.seopportunities.ui.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.se.module.seopportunities.model.myopps.SEOpportunitiesMyOppsRecordItem
import com.se.module.seopportunities.viewmodel.SEOpportunitiesMyOppsViewModel

internal class MyOppsListContent(
    private val myOppsList: List<SEOpportunitiesMyOppsRecordItem>,
    private val context: Context,
    private val myOppsViewModel: SEOpportunitiesMyOppsViewModel,
    private val isLoadingMore: State<Boolean>,
    private val leadingItemContent: @Composable LazyItemScope.() -> Unit,
    private val loadingMoreItemContent: @Composable LazyItemScope.() -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(this_LazyColumn: LazyListScope) {
        // Six or more records show the leading item; exactly five do not.
        if (myOppsList.size > 5) {
            this_LazyColumn.item(
                key = null,
                contentType = null,
                content = leadingItemContent
            )
        }
        // Rows have no keys, so Compose tracks them by position. Each row's content type comes
        // from applying NullItemKey to its record.
        this_LazyColumn.items(
            count = myOppsList.size,
            key = null,
            contentType = ItemContentTypeFunction(contentType = NullItemKey, items = myOppsList),
            itemContent = MyOppsItemContent(items = myOppsList, context = context, myOppsViewModel = myOppsViewModel).content
        )
        if (isLoadingMore.value) {
            this_LazyColumn.item(
                key = null,
                contentType = null,
                content = loadingMoreItemContent
            )
        }
    }
}
