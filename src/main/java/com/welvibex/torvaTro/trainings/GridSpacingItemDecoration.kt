package com.welvibex.torvaTro.trainings

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Equal gaps in a grid of [spanCount] columns. The first [headerNum] items are headers and get no
 * offsets; [includeEdge] also pads the outer edges; [isReverse] puts the row gap below instead of above.
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean,
    private val headerNum: Int,
    private val isReverse: Boolean
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view) - headerNum
        if (position < 0) return
        val column = position % spanCount
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) { if (isReverse) outRect.bottom = spacing else outRect.top = spacing }
            if (isReverse) outRect.top = spacing else outRect.bottom = spacing
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) { if (isReverse) outRect.bottom = spacing else outRect.top = spacing }
        }
    }
}
