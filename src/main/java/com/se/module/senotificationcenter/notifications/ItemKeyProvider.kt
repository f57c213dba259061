/*
 * Converts between adapter positions and stable item ids used as selection keys. Ids are mapped
 * back to positions only while their row has a laid-out ViewHolder; otherwise the result is
 * NO_POSITION.
 */
package com.se.module.senotificationcenter.notifications

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.selection.ItemKeyProvider as SelectionItemKeyProvider

class ItemKeyProvider(
    private val recyclerView: RecyclerView
) : SelectionItemKeyProvider<Long>(SelectionItemKeyProvider.SCOPE_MAPPED) {

    override fun getKey(position: Int): Long? {
        return recyclerView.adapter?.getItemId(position)
    }

    override fun getPosition(key: Long): Int {
        val viewHolder = recyclerView.findViewHolderForItemId(key)
        return viewHolder?.absoluteAdapterPosition ?: RecyclerView.NO_POSITION
    }
}
