/*
 * Scroll listener that pages in more documents for the adapter's currently open section. When the
 * last visible row reaches that section's end index, no load is running and the section reports
 * more documents than the adapter holds, it flags the adapter as loading, inserts a loading row
 * right after the section and passes the section and the current document count to loadNextPage.
 */
package com.welvibex.torvaTro.widget

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.model.DocumentFiltersData
import com.welvibex.torvaTro.catalog.document.DocumentsAdapter

class DocumentsScrollListener(
    private val adapter: DocumentsAdapter,
    private val loadNextPage: (DocumentFiltersData, Int) -> Unit
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // The cast throws if the RecyclerView uses a layout manager that is not a
        // LinearLayoutManager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        if (isPageFinished(layoutManager.findLastVisibleItemPosition(), adapter)) {
            // Setting isLoading first stops further scroll events from starting the same load
            // again.
            adapter.isLoading = true
            adapter.addLoadingSection(adapter.currentOpenSectionEndIndex + 1)
            loadNextPage(adapter.currentOpenSection!!, adapter.getDocumentsCount())
        }
    }

    private fun isPageFinished(currentPosition: Int, adapter: DocumentsAdapter): Boolean {
        if (adapter.currentOpenSection != null) {
            if (currentPosition >= adapter.currentOpenSectionEndIndex
                && !adapter.isLoading
                && adapter.currentOpenSection!!.getDocumentsCount() - adapter.getDocumentsCount() != 0
            ) {
                return true
            }
        }
        return false
    }
}
