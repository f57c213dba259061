/*
 * Calls a load-more callback while a RecyclerView scrolls near the end of its list, judged from
 * the layout manager's last visible position.
 */
package com.se.module.sesupport.viewmodels.onlinecase

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EndlessScrollListener(private val loadMore: () -> Unit) :
    RecyclerView.OnScrollListener() {

    private var layoutManager: LinearLayoutManager? = null
    private val visibleThreshold: Int = 3

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        // The layout manager is cached on the first scroll. If it is not a LinearLayoutManager,
        // the method returns and checks again on the next scroll.
        if (layoutManager == null) layoutManager =
            recyclerView.layoutManager as? LinearLayoutManager? ?: return

        layoutManager?.run {
            // With 20 items, last visible position 17 gives 17 + 3 >= 20, so loadMore runs. It
            // runs again on every scroll event while the list stays near its end.
            if (findLastVisibleItemPosition() + visibleThreshold >= itemCount) {
                // List is eligible for more items. Load them
                loadMore()
            }
        }
    }
}
