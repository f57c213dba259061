/*
 * Spinner-like field on top of MaterialEditText with its own layout: the inner text field takes no
 * focus or clicks, a tap on overHeadView opens the popup, and selecting a row writes that row's
 * string into the field and closes the popup.
 */
package com.welvibex.torvaTro.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListPopupWindow
import com.welvibex.torvaTro.extensions.setMarginTop
import com.welvibex.qrcode.tocase.R

class MaterialSpinnerEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : MaterialEditText(context, attrs, defStyleAttr) {

    private val popup: ListPopupWindow

    init {
        val context = ContextThemeWrapper(context, androidx.appcompat.R.style.Widget_AppCompat_PopupMenu)
        popup = DropDownPopup(context, attrs, defStyleAttr, 0, findViewById<SilentEditText>(R.id.editText))

        // With focus and clicks off, the field cannot be typed into, and a value can only be
        // chosen through the popup.
        findViewById<SilentEditText>(R.id.editText).isFocusable = false
        findViewById<SilentEditText>(R.id.editText).isClickable = false

        findViewById<View>(R.id.overHeadView).setOnClickListener { showDropDown() }
    }

    override fun setAdapter(adapter: ArrayAdapter<String>) {
        popup.setAdapter(adapter)
    }

    fun showDropDown() {
        popup.show()
    }

    override fun getLayoutId(): Int {
        return R.layout.view_material_spinner_edit_text
    }

    /**
     * Replaces the popup's item handler; the caller's listener runs before setText, so it still
     * sees the previous text.
     */
    override fun setOnItemClickListener(onItemSelectedListener: AdapterView.OnItemClickListener) {
        popup.setOnItemClickListener { adapterView, view, i, l ->
            onItemSelectedListener.onItemClick(adapterView, view, i, l)
            val item = popup.listView?.adapter?.getItem(i) as String
            setText(item)

            val dropDownIcon = findViewById<ImageView>(R.id.dropDownIcon)
            dropDownIcon.setMarginTop(32)
            popup.dismiss()
        }
    }
}
