/*
 * Loads further pages of the documents list on scroll, asking the fragment for search results or
 * the full listing depending on the adapter's mode.
 */
package com.se.module.seinstalledbase.ui.screens.documents

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.se.module.seinstalledbase.ui.utils.EndlessRecyclerViewScrollListener

class DocumentsScrollListener(layoutManager: LinearLayoutManager,
                              private val fragment: DocumentsFragment
) : EndlessRecyclerViewScrollListener(layoutManager) {

    override fun onLoadMore(
        currentPage: Int,
        totalItemsCount: Int,
        view: RecyclerView
    ) {
        if (fragment.documentAdapter.isSearchResultType) {
            val input = fragment.binding.txtDocumentSearchValue.text.trim().toString()
            // Page size is 7 items
            if (input.isNotEmpty() && input.trim().length >= 3
                && fragment.documentAdapter.itemCount >= (currentPage - 1) * 7) {
                // Needs three or more characters; page 3 needs at least 14 loaded items.
                fragment.searchDocuments(input, currentPage)
            }
        } else {
            // Fewer than (currentPage - 1) * 7 items means an earlier page came back short, so the
            // loader is hidden instead; e.g. page 3 with 10 items stops.
            if (fragment.documentAdapter.itemCount
                < (currentPage - 1) * 7
            ) {
                fragment.updateLoaderState(false)
            } else {
                fragment.getDocuments(currentPage)
            }
        }
    }
}
