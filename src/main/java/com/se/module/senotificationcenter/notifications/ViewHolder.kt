/*
 * Base holder that supplies selection-library item details, using the absolute adapter position as
 * position and the holder's item id as the selection key.
 */
package com.se.module.senotificationcenter.notifications

import android.view.View
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

open class ViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    fun getItemDetails(): ItemDetailsLookup.ItemDetails<Long> =
        object : ItemDetailsLookup.ItemDetails<Long>() {

            override fun getPosition(): Int = absoluteAdapterPosition

            override fun getSelectionKey(): Long = itemId

        }

}
