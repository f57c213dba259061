/*
 * Calls loadMore when scrolling brings the first visible item within visibleThreshold items of the
 * end of the list. loading starts as true, and it drops back to false only after the item count
 * grows beyond previousTotal, so a single load can be in flight at a time. clearPreviousTotal
 * resets the baseline for a list that shrinks or restarts.
 */
package com.welvibex.torvaTro.widget

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

open class EndlessRecyclerOnScrollListener(
    private var visibleThreshold: Int = 5,
    private val loadMore: () -> Unit
) : RecyclerView.OnScrollListener() {
    private var previousTotal = 0
    private var loading = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val firstVisibleItem = getFirstVisiblePosition(recyclerView)
        if (firstVisibleItem != null) {
            val visibleItemCount = recyclerView.childCount
            val totalItemCount = recyclerView.layoutManager?.itemCount ?: 0

            // A larger total means the pending load has delivered items, so loading ends and the
            // new total becomes the baseline.
            if (loading && (totalItemCount > previousTotal)) {
                loading = false
                previousTotal = totalItemCount
            }

            // For example, with total 20, 8 children on screen, first item 8 and threshold 5: 20 -
            // 8 = 12 ≤ 13, so a load starts.
            if (!loading && ((totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold))) {
                loading = true
                loadMore()
            }
        }
    }

    fun clearPreviousTotal() {
        previousTotal = 0
    }

    private fun getFirstVisiblePosition(recyclerView: RecyclerView): Int? {
        val layoutManager = recyclerView.layoutManager ?: return null
        return when (layoutManager) {
            is LinearLayoutManager -> {
                layoutManager.findFirstVisibleItemPosition()
            }
            is GridLayoutManager -> {
                layoutManager.findFirstVisibleItemPosition()
            }
            is StaggeredGridLayoutManager -> {
                // A staggered layout reports one position per span, and the first entry is used.
                layoutManager.findFirstVisibleItemPositions(null)?.takeIf { it.isNotEmpty() }?.first()
            }
            else -> {
                null
            }
        }
    }
}
