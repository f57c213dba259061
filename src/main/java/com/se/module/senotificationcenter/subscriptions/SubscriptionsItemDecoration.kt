/*
 * Adds the small vertical space above each row except the first.
 */
package com.se.module.senotificationcenter.subscriptions

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.se.module.senotificationcenter.R

/** Vertical space between the rows of the subscription settings. */
internal class SubscriptionsItemDecoration(resources: Resources) : RecyclerView.ItemDecoration() {
    private val space = resources.getDimensionPixelSize(R.dimen.senotificationcenter_small_vertical_space)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0, and views with no adapter position (-1), keep their top offset, so the list
        // starts without a gap.
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = space
    }
}
