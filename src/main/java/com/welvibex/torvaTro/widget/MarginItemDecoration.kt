/*
 * Gives every RecyclerView item fixed start, end and bottom offsets. The top offset is applied
 * except at adapter positions in skipAt, which by default holds only 0.
 */
package com.welvibex.torvaTro.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MarginItemDecoration(
    private val top: Int = 0,
    private val end: Int = 0,
    private val bottom: Int = 0,
    private val start: Int = 0,
    private val skipAt: Array<Int> = arrayOf(0)
) : RecyclerView.ItemDecoration() {

    /**
     * vertical fills top and bottom, and horizontal fills end and start.
     */
    constructor (vertical: Int = 0, horizontal: Int = 0, skipAt: Array<Int> = arrayOf(0)) : this(vertical, horizontal, vertical, horizontal, skipAt)

    constructor (all: Int = 0, skipAt: Array<Int> = arrayOf(0)) : this(all, all, skipAt)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) !in skipAt) outRect.top = top

        outRect.apply {
            // start always goes to the left side and end to the right, whatever the layout
            // direction.
            left = start
            right = end
            bottom = this@MarginItemDecoration.bottom
        }
    }
}
