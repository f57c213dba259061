/*
 * Caches the panel item's container view, which gets the click listener and the selected or
 * unselected background.
 */
package com.se.module.seeasylabel.startProjectScreen

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.se.module.seeasylabel.R

internal class PanelTypeViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    val panelTypeContainer: ConstraintLayout = itemView.findViewById(R.id.panel_type_container)
}
