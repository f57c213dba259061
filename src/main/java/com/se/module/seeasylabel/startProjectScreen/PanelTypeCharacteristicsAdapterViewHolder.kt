/*
 * Looks up the container and label views of one number item once, when the holder is created, so
 * binding and click handling can reuse them.
 */
package com.se.module.seeasylabel.startProjectScreen

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.se.module.seeasylabel.R

internal class PanelTypeCharacteristicsAdapterViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    val nbrModulesContainer: LinearLayout = itemView.findViewById(R.id.nbr_module_container)
    val nbrModulesText: TextView = itemView.findViewById(R.id.nbr_module_text)
}
