/*
 * Text field with a suggestion popup: the popup receives the ArrayAdapter of strings, and picking
 * a row writes that string into the field through setTextSilently, closes the popup, then notifies
 * the two optional listeners.
 */
package com.welvibex.torvaTro.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import com.welvibex.qrcode.tocase.R

class MaterialAutoCompleteEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : MaterialEditText(context, attrs, defStyleAttr) {

    private val popup: ListPopupWindow

    init {
        val context = ContextThemeWrapper(context, androidx.appcompat.R.style.Widget_AppCompat_PopupMenu)
        popup = DropDownPopup(context, attrs, defStyleAttr, 0, findViewById<SilentEditText>(R.id.editText))

        // The text is replaced before either callback runs, so both see the chosen value; the cast
        // relies on adapter items being strings.
        popup.setOnItemClickListener { parent, view, i, id ->
            val item = popup.listView?.adapter?.getItem(i) as String
            setTextSilently(item)
            popup.dismiss()
            onSuggestionsSelectedListener?.invoke(text)
            onItemClickListener?.onItemClick(parent, view, i, id)
        }
    }

    override fun setAdapter(adapter: ArrayAdapter<String>) {
        popup.setAdapter(adapter)
    }

    fun showDropDown() {
        popup.show()
    }

    var onSuggestionsSelectedListener: ((String) -> Unit)? = null

    private var onItemClickListener: AdapterView.OnItemClickListener? = null

    /**
     * Only stores the listener; the popup keeps the handler set in init, which forwards to this
     * listener last.
     */
    override fun setOnItemClickListener(listener: AdapterView.OnItemClickListener) {
        onItemClickListener = listener
    }
}
