/*
 * Staggered grid layout manager that refuses scrolling on both axes and turns off gap handling, so
 * items are not moved between spans to fill gaps.
 */
package com.se.module.seeasylabel.components

import androidx.recyclerview.widget.StaggeredGridLayoutManager

class CustomStaggeredLayoutManager(
    spanCount: Int,
    orientation: Int
) : StaggeredGridLayoutManager(spanCount, orientation) {

    init {
        gapStrategy = GAP_HANDLING_NONE
    }

    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
