/*
 * Lists equipment labels one per row, each row a fixed height, and highlights a block of rows for
 * the selected equipment. setSelectedPosition turns an equipment index into a start row by adding
 * up the heights of the items before it. onBindViewHolder then highlights that row and up to three
 * rows after it, depending on the selected item's height. Selection does not refresh anything by
 * itself, so rows change colour only when they are bound again.
 */
package com.se.module.seeasylabel.gridSetupScreenUS

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.models.Equipment

class ShowNumberAdapterUS(
    private val context: Context,
    private val equipmentArr: Array<Equipment>,
    private val elementHeight: Int
) : RecyclerView.Adapter<ShowNumberAdapterUS.ViewHolder>() {

    /**
     * A value of -1 means nothing is selected. While both fields are -1, no row can match.
     */
    private var selectedPosition = -1
    private var matchPosition = -1
    /**
     * For heights [1, 2, 1], selecting 2 gives matchPosition 0 + 1 + 2 = 3. Any negative value
     * clears the selection.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        if (position > -1) {
            matchPosition = 0
            for (i in 0 until position) {
                matchPosition += equipmentArr[i].height
            }
        } else {
            matchPosition = -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.seeasylabel_number_adapter_us, parent, false)
        val holder = ViewHolder(view)
        holder.textView.layoutParams.height = elementHeight
        // The text size is the row height divided by 2.8, in pixels, so an 84 px row gets 30 px
        // text.
        holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, elementHeight / 2.8f)
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item: String = equipmentArr[position].label.toString()
        holder.textView.text = item
        if (matchPosition == position) {
            selectTextView(holder)
        } else if (selectedPosition > -1 && ((equipmentArr[selectedPosition].height > 1 && (matchPosition + 1) == position ||
                    (equipmentArr[selectedPosition].height > 2 && (matchPosition + 2) == position ||
                            (equipmentArr[selectedPosition].height > 3 && (matchPosition + 3) == position))))
        ) {
            // Rows after the start are highlighted by the selected item's height: 2 adds
            // matchPosition + 1, 3 adds up to + 2, and 4 or more adds up to + 3. Rows further on
            // are never highlighted. For heights [1, 2, 1], selecting 1 highlights rows 1 and 2.
            selectTextView(holder)
        } else {
            // Colours are reset on every bind because recycled holders keep the colours from their
            // last use.
            unselectTextView(holder)
        }
    }

    private fun unselectTextView(holder: ViewHolder) {
        holder.textView.setBackgroundColor(ContextCompat.getColor(context, R.color.seeasylabel_white))
        holder.textView.setTextColor(ContextCompat.getColor(context,R.color.seeasylabel_black))
    }

    private fun selectTextView(holder: ViewHolder) {
        holder.textView.setBackgroundColor(ContextCompat.getColor(context, R.color.seeasylabel_selected_module))
        holder.textView.setTextColor(ContextCompat.getColor(context, R.color.seeasylabel_white))
    }

    override fun getItemCount(): Int {
        return equipmentArr.size
    }

    class ViewHolder(root: View) : RecyclerView.ViewHolder(root) {
        val textView: TextView = root.findViewById(R.id.numberTextView)
    }
}
