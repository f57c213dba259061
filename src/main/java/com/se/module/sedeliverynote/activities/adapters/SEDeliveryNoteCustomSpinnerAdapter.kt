/*
 * Supplies spinner rows from a nullable list of strings, each row showing a label and a divider
 * line, and reuses inflated rows through a holder stored in the view's tag. A null list counts as
 * zero rows.
 */
package com.se.module.sedeliverynote.activities.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.se.module.sedeliverynote.R

class SEDeliveryNoteCustomSpinnerAdapter(val context: Context, var items: List<String>?) : BaseAdapter() {
    override fun getCount(): Int {
        return items?.size ?:0
    }

    override fun getItem(pos: Int): Any? {
        return null
    }

    override fun getItemId(pos: Int): Long {
        return 0
    }

    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        val holder: ItemRowHolder
        var vi = convertView
        // A new row is inflated and its holder is stored in the tag. A recycled row reads the
        // holder back, so the cast relies on every row having passed through this branch first.
        if (convertView == null) {
            vi = mInflater.inflate(R.layout.sedeliverynote_layout_custom_spinner, parent, false)
            holder = ItemRowHolder(vi)
            vi.tag = holder
        } else {
            holder = convertView.tag as ItemRowHolder
        }
        holder.label.text = items?.get(position)
        // The last row hides its divider
        return if (position == (items?.size ?:0) - 1) {
            holder.divider.visibility = View.GONE
            vi
        } else {
            // The divider is set visible explicitly because a recycled row may still have it GONE
            // from an earlier bind as the last row; with 4 items only position 3 hides it.
            holder.divider.visibility = View.VISIBLE
            vi
        }
    }

    private class ItemRowHolder(row: View) {
        val label : TextView =row.findViewById(R.id.txt_spinner_item)
        val divider : View = row.findViewById(R.id.divider)
    }

}
