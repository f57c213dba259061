/*
 * Supplies spinner rows for a list of strings, and the closed spinner and its drop-down both use
 * the same row layout. Each inflated row keeps its TextView and original text colors in a
 * RecordHolder on the row's tag, so a recycled row can be reset. Entries equal to the "select
 * state" or "select" strings are shown as they are in dark grey. Every other entry is lower-cased
 * and gets back its original colors.
 */
package com.se.module.seelectricianrewards.invoice.ui.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.se.module.seelectricianrewards.R

import java.util.Locale

/**
 * Adapter for displaying states in a spinner.
 *
 * @property mContext The current context.
 * @property layoutResourceId The layout resource
 * @property data An array list of states
 */
internal class StateSpinnerAdapter(
    var mContext: Context,
    private var layoutResourceId: Int,
    var data: ArrayList<String>
) : ArrayAdapter<String>(mContext, layoutResourceId, data) {

    /**
     * Drop-down rows go through getView, so they get the same layout and the same placeholder
     * coloring as the closed spinner.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var row = convertView
        var holder = RecordHolder()
        val item = data[position]

        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        if (row == null) {
            row = inflater.inflate(layoutResourceId, parent, false)
            holder.tvItem = row?.findViewById(R.id.tv_item)
            // These colors are read right after inflation, before any grey is applied, so a
            // recycled placeholder row can be restored below.
            holder.defaultTextColors = holder.tvItem?.textColors
            row?.tag = holder
        } else {
            // A recycled row must carry a RecordHolder tag, otherwise this cast throws.
            holder = row.tag as RecordHolder
        }


        if (item == mContext.getString(R.string.seelectricianrewards_select_state) || item == mContext.getString(R.string.seelectricianrewards_select)) {
            holder.tvItem?.text = item
            holder.tvItem?.setTextColor(
                ContextCompat.getColor(mContext,
                    com.se.module.seui.R.color.seui_dark_grey
                )
            )
        } else {
            // With Locale.ROOT the result does not depend on the device language. For example,
            // "KARNATAKA" is shown as "karnataka".
            holder.tvItem?.text = item.lowercase(Locale.ROOT)
            holder.defaultTextColors?.let { holder.tvItem?.setTextColor(it) }
        }
        return row!!
    }

    class RecordHolder {
        var tvItem: TextView? = null
        var defaultTextColors: ColorStateList? = null
    }
}
