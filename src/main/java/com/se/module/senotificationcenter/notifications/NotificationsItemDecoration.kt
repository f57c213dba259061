/*
 * Sets per-item spacing for a notifications RecyclerView: every item gets equal left and right
 * insets, notification and load-state rows also get a top inset, and the final notification row
 * gets a bottom inset too. Both inset values are read once from resources at construction.
 */
package com.se.module.senotificationcenter.notifications

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.se.module.senotificationcenter.R
import com.se.module.senotificationcenter.widgets.LoadStateAdapter

class NotificationsItemDecoration constructor(
    resources: Resources
) : RecyclerView.ItemDecoration() {
    private var marginHorizontal =
        resources.getDimensionPixelOffset(R.dimen.senotificationcenter_horizontal_space)
    private var notificationMarginTop =
        resources.getDimensionPixelOffset(R.dimen.senotificationcenter_horizontal_space)
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.left = marginHorizontal
        outRect.right = marginHorizontal

        // Views held by any other holder type keep only the horizontal insets.
        when (val holder = parent.findContainingViewHolder(view)) {
            is NotificationsAdapter.NotificationViewHolder -> {
                outRect.top = notificationMarginTop
                // Compares the layout position with the adapter's item count, so with 5 items only
                // the row at position 4 also gets space below it.
                if (parent.getChildLayoutPosition(view) == parent.adapter!!.itemCount - 1) {
                    outRect.bottom = notificationMarginTop
                }
            }
            is LoadStateAdapter.LoadStateViewHolder -> {
                outRect.top = notificationMarginTop
            }
        }
    }

}
