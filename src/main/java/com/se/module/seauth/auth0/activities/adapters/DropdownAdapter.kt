/*
 * Feeds a spinner-style dropdown with the values of the DropdownItem list, optionally inserting a
 * placeholder string at position 0, and maps a chosen value back to its key. The closed view and
 * each drop-down row show the placeholder in a disabled text colour and every other entry in the
 * primary colour.
 */
package com.se.module.seauth.auth0.activities.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.se.module.seauth.R

class DropdownAdapter(context: Context, val list: List<DropdownItem>, private val withEmptyValue: Boolean) :
	ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, list.map { it.value }) {
	
	init {
		if (withEmptyValue) {
			// The insert shifts every value down one position, so adapter position p then matches
			// list[p - 1], not list[p].
			this.insert(context.getString(R.string.seauth_SEL1), 0)
		}
		setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
	}
	
	override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
		val view = super.getView(position, convertView, parent) as TextView
		// Same placeholder check as getDropDownView, so the closed spinner also greys out the
		// placeholder when it is selected.
		if (withEmptyValue && position == 0) {
			// Set a different text color for the first item
			view.setTextColor(ContextCompat.getColor(context, com.se.module.seui.R.color.seui_text_primary_disable))
		} else {
			// Set default text color for other items
			view.setTextColor(ContextCompat.getColor(context, com.se.module.seui.R.color.seui_text_primary))
		}
		return view
	}
	
	override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
		val view = super.getDropDownView(position, convertView, parent) as TextView
		if (withEmptyValue && position == 0) {
			// Set a different text color for the first item
			view.setTextColor(ContextCompat.getColor(context, com.se.module.seui.R.color.seui_text_primary_disable))
		} else {
			// Set default text color for other items
			view.setTextColor(ContextCompat.getColor(context, com.se.module.seui.R.color.seui_text_primary))
		}
		return view
	}
	
	// Searches by value rather than by position, so the placeholder offset does not matter. With
	// duplicate values, the first match's key wins. With the placeholder enabled, an unmatched
	// value, including the placeholder text itself, returns an empty string.
	fun findKeyFromValue(value: String): String {
		val index = list.indexOfFirst { it.value == value }
		if (withEmptyValue && index < 0) {
			return ""
		}
		return list[index].key
	}
}
