/*
 * Modal list popup anchored to a given view, sized to wrap its content, with the prompt below the
 * list and no soft keyboard needed. A null context throws when the popup is built.
 */
package com.welvibex.torvaTro.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ListPopupWindow

class DropDownPopup @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0,
                    anchorView: View) : ListPopupWindow(context!!, attrs, defStyleAttr, defStyleRes) {

    init {
        setModal(true)
        promptPosition = POSITION_PROMPT_BELOW

        inputMethodMode = INPUT_METHOD_NOT_NEEDED

        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        setAnchorView(anchorView)
    }
}
