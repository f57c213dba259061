/*
 * Shows each PanelTypes entry as a row with its name and image, and keeps one row highlighted as
 * selected. onCreateViewHolder captures the parent's context, which the click listener needs for
 * drawables. A click clears the previous holder's highlight, reports the panel through
 * onPanelSelected, highlights the clicked row and remembers its holder.
 */
package com.se.module.seeasylabel.startProjectScreen

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.models.EasyLabelCallback
import com.se.module.seeasylabel.models.PanelTypes

internal class PanelTypeAdapter(
    private val listOfPan: Array<PanelTypes>,
    private val onPanelSelected: EasyLabelCallback<PanelTypes>
): RecyclerView.Adapter<PanelTypeViewHolder>() {

    /**
     * Assigned in onCreateViewHolder and read only inside click listeners, so it is set before any
     * row can be clicked.
     */
    lateinit var context: Context

    /**
     * Null until the first click, so the first click has no earlier highlight to clear.
     */
    var currentSelectedPanel: PanelTypeViewHolder?= null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PanelTypeViewHolder {
        context = parent.context
        val v = LayoutInflater.from(parent.context).inflate(R.layout.seeasylabel_panel_type_item,null)
        return PanelTypeViewHolder(v)
    }

    override fun onBindViewHolder(holder: PanelTypeViewHolder, position: Int) {

        holder.itemView.findViewById<TextView>(R.id.panelNameTv).text = listOfPan[position].getName()
        holder.itemView.findViewById<ImageView>(R.id.panelIv).setImageResource(listOfPan[position].getImage())

        // position is captured in the lambda, so the listener reports the panel this holder was
        // bound to.
        holder.panelTypeContainer.setOnClickListener {
            currentSelectedPanel?.panelTypeContainer?.background = ContextCompat.getDrawable(context,
                R.drawable.seeasylabel_panel_type_unselected_shape)

            onPanelSelected.perform(listOfPan[position])

            holder.panelTypeContainer.background = ContextCompat.getDrawable(context,
                R.drawable.seeasylabel_panel_type_selected_shape)

            currentSelectedPanel = holder
        }
    }

    override fun getItemCount() = listOfPan.size
}
