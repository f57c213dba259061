package com.welvibex.torvaTro.projects.cartlist

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

// Swipe-to-remove for the project lists: only rows the adapter calls removable swipe, and a swipe hands the row's position to the adapter.
class SwipeRemoveTouchHelper(private val helper: SwipeRemoveHelper) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    interface SwipeRemoveHelper {
        fun onSwipeRemove(pos: Int)
        fun isRemovable(viewHolder: RecyclerView.ViewHolder): Boolean
    }

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (helper.isRemovable(viewHolder)) super.getSwipeDirs(recyclerView, viewHolder) else 0

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = helper.onSwipeRemove(viewHolder.adapterPosition)
}
