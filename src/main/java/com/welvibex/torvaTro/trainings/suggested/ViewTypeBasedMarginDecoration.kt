package com.welvibex.torvaTro.trainings.suggested

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Top margin [top] on the first item and on each item that follows a heading section or a
 * two-column link list, read from the adapter's view types.
 */
class ViewTypeBasedMarginDecoration(
    private val top: Int,
    private val adapter: RecyclerView.Adapter<*>
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val previous = if (position > 0) adapter.getItemViewType(position - 1) else null
        if (previous == null || previous == ViewTypes.CMP10.type || previous == ViewTypes.CMP9.type) outRect.top = top
    }
}
