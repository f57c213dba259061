/*
 * Holds the views of one selectable row. They are looked up by id once, when the holder is
 * created, so LabelsEquipmentAdapter can bind rows without searching the layout again.
 */
package com.se.module.seeasylabel.labelsEquipmentScreen

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.se.module.seeasylabel.R

class SelectableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val iconIsSelected: ImageView = itemView.findViewById(R.id.selected)
    val textName: TextView = itemView.findViewById(R.id.selectable_name)
    val textIcon: TextView = itemView.findViewById(R.id.selectable_icon)
    val container: View = itemView.findViewById(R.id.selectable_container)
    val editButton: TextView = itemView.findViewById(R.id.edit_button)
}
