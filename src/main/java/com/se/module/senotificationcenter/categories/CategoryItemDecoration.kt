/*
 * Sets horizontal offsets per chip from two dimension resources read once at construction.
 */
package com.se.module.senotificationcenter.categories

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.se.module.senotificationcenter.R

/** Spaces the category chips of the horizontal filter row, with the screen margin before the first one. */
internal class CategoryItemDecoration(resources: Resources) : RecyclerView.ItemDecoration() {
    private val margin = resources.getDimensionPixelSize(R.dimen.senotificationcenter_horizontal_space)
    private val space = resources.getDimensionPixelSize(R.dimen.senotificationcenter_small_horizontal_space)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = if (position == 0) margin else 0
        // With three chips, position 0 gets margin on the left and space on the right, 1 gets 0
        // and space, and 2 gets 0 and margin. A single chip gets margin on both sides.
        outRect.right = if (position == (parent.adapter?.itemCount ?: 0) - 1) margin else space
    }
}
