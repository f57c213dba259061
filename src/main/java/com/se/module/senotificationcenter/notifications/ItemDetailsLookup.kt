/*
 * Finds the RecyclerView row under a touch point and returns that row's own selection details, so
 * the selection library can tell which keyed item a gesture hits.
 */
package com.se.module.senotificationcenter.notifications

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.selection.ItemDetailsLookup as SelectionItemDetailsLookup

class ItemDetailsLookup(private val recyclerView: RecyclerView) :
    SelectionItemDetailsLookup<Long>() {

    override fun getItemDetails(event: MotionEvent): SelectionItemDetailsLookup.ItemDetails<Long>? {
        val view = recyclerView.findChildViewUnder(event.x, event.y)
        if (view != null) {
            val viewHolder = recyclerView.getChildViewHolder(view)
            // The cast requires every row holder in this list to be this package's ViewHolder.
            return (viewHolder as ViewHolder).getItemDetails()
        }
        // Null means the touch landed where there is no row.
        return null
    }
}
