package com.welvibex.torvaTro.widget

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.range.DefaultDocumentsListAdapter

/**
 * Asks for the next page of default documents once the list is scrolled to its trailing loading
 * row; no further request is made until the caller clears adapter.isLoading.
 */
class DefaultDocumentScrollListener(
    private val adapter: DefaultDocumentsListAdapter,
    private val loadNextPage: () -> Unit
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        if (!adapter.isLoading && layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 1) {
            adapter.isLoading = true
            loadNextPage()
        }
    }
}
