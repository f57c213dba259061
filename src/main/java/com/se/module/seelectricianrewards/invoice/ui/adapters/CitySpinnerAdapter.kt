/*
 * An ArrayAdapter for spinners that shows each string of data in the TextView with id tv_item
 * inside the given layout, and uses the same row for both the closed spinner and its dropdown
 * list. Rows are recycled through a RecordHolder kept in each view's tag. The holder also keeps
 * the layout's original text colours, so a recycled row can get them back after it has shown a
 * grey placeholder.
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

class CitySpinnerAdapter(private val mContext: Context, private val layoutResourceId:Int, var data : ArrayList<String>) :
        ArrayAdapter<String>(mContext,layoutResourceId, data) {

    /**
     * Calls getView so that dropdown rows get the same recycling, lowercasing and greying as the
     * selected item.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        // A new holder is created on every call, but it is replaced by the tagged one whenever a
        // recycled view is passed in.
        var holder = RecordHolder()
        val itemText = data[position]
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            if (convertView == null) {
                convertView = inflater.inflate(layoutResourceId, parent, false)
                holder.tvItem = convertView.findViewById(R.id.tv_item)
                // This is captured only when the row is inflated, before any colour change, so it
                // holds the layout's own colours for later restoring.
                holder.defaultColors = holder.tvItem?.textColors
                convertView.tag = holder
            } else {
                holder = convertView.tag as RecordHolder
            }
        // Placeholder entries keep their text and are greyed out
        if (itemText==mContext.getString(R.string.seelectricianrewards_select_city) ||
                itemText==mContext.getString(R.string.seelectricianrewards_select)){
            holder.tvItem?.text = itemText
            holder.tvItem?.setTextColor(ContextCompat.getColor(mContext, com.se.module.seui.R.color.seui_dark_grey))
        }else{
            // Real entries are shown lowercased, so "MUMBAI" appears as "mumbai"; the string in
            // data is not changed.
            holder.tvItem?.text = itemText.lowercase()
            holder.defaultColors?.let { holder.tvItem?.setTextColor(it) }
        }
        return convertView

    }
    class RecordHolder {
        var tvItem: TextView? = null
        var defaultColors: ColorStateList? = null

    }
}
