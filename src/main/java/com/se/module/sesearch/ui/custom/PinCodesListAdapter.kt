/*
 * ListView adapter that shows pin codes as rows, each with a text label and a checkbox reflecting
 * the item's selection flag. It copies the given items into its own mutable list, which updateList
 * replaces wholesale before telling the ListView to redraw. getView reuses recycled rows through a
 * holder stored in each row's tag.
 */
package com.se.module.sesearch.ui.custom

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.TextView
import com.se.module.sesearch.R

class PinCodesListAdapter(
    private val context: Context, private val pinCodes: List<PinCodeItem>
) : BaseAdapter() {

    data class PinCodeItem(
        val pinCode: String, val isSelected: Boolean = false
    )

    private val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    /**
     * A copy of the constructor list, so updateList never alters the caller's list.
     */
    private val _pinCodes = mutableListOf<PinCodeItem>().apply {
        addAll(pinCodes)
    }

    override fun getCount(): Int {
        return _pinCodes.size
    }

    /**
     * Returns the pin code string rather than the PinCodeItem.
     */
    override fun getItem(position: Int): String {
        return _pinCodes[position].pinCode
    }

    /**
     * The position doubles as the id, so ids are not stable across updateList calls.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: ViewHolder

        if (convertView == null) {
            view =
                inflater.inflate(R.layout.sesearch_bottomsheet_pincode_selector_item, parent, false)
            val txtCityName = view.findViewById<TextView>(R.id.pincode_tv)
            val checkBox = view.findViewById<CheckBox>(R.id.pincode_cb)
            holder = ViewHolder(txtCityName, checkBox)
            view.tag = holder
        } else {
            view = convertView
            // Rows get their holder tag when first inflated, so this cast finds the holder on a
            // recycled row.
            holder = view.tag as ViewHolder
        }

        holder.txtCityName.text = _pinCodes[position].pinCode
        // Set on every bind, because a recycled row still carries the previous row's check state.
        holder.checkBox.isChecked = _pinCodes[position].isSelected
        return view
    }

    fun updateList(newPinCodes: List<PinCodeItem>) {
        _pinCodes.run {
            clear()
            addAll(newPinCodes)
        }
        notifyDataSetChanged()
    }

    private data class ViewHolder(
        val txtCityName: TextView, val checkBox: CheckBox
    )
}
