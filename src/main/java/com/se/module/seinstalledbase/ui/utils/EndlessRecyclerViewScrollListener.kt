/*
 * Tracks the item count between scroll events to tell when a page has arrived, then asks for the
 * next page once the last visible item is within visibleThreshold of the end. The loading flag
 * blocks repeat requests until the count grows.
 */
package com.se.module.seinstalledbase.ui.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Calls onLoadMore with the next page number when the list is scrolled near its last item. */
abstract class EndlessRecyclerViewScrollListener(private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {
    private val visibleThreshold = 5
    /**
     * Starts at 1, so the first onLoadMore receives page 2.
     */
    private var currentPage = 1
    private var previousTotalItemCount = 0
    private var loading = true

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.itemCount
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        // A smaller count means the list was reset; at zero, loading is set again so the next data
        // counts as a fresh load.
        if (totalItemCount < previousTotalItemCount) {
            previousTotalItemCount = totalItemCount
            if (totalItemCount == 0) loading = true
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        // With 20 items and item 15 the last visible, 15 + 5 = 20 is not above 20, so nothing
        // loads; at item 16 it fires with the next page.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++
            onLoadMore(currentPage, totalItemCount, view)
            loading = true
        }
    }

    /**
     * Call when the list data is replaced, so that paging starts again from page 1.
     */
    fun resetState() {
        currentPage = 1
        previousTotalItemCount = 0
        loading = true
    }

    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)
}
