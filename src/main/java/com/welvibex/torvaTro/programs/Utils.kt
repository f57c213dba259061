package com.welvibex.torvaTro.programs

import android.widget.TextView

object Utils {
    /** True when [text] drawn with the view's paint is wider than the view's room for text. */
    fun isTextTooLarge(textView: TextView, text: String): Boolean {
        val room = textView.width - textView.paddingLeft - textView.paddingRight
        return room > 0 && textView.paint.measureText(text) > room
    }
}
