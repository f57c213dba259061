package com.welvibex.torvaTro.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Shows its text cut to [collapsedLines] lines with an ellipsis; a tap shows it all, another tap
 * cuts it again. With expandOnlyIfExceedsLines, a text that fits is never cut nor tappable.
 */
class ExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    var collapsedLines = 3
    private var expanded = false
    private var expandOnlyIfExceedsLines = false
    private var originalText: CharSequence = ""

    init {
        ellipsize = android.text.TextUtils.TruncateAt.END
        setOnClickListener {
            if (!expandOnlyIfExceedsLines || layout?.let { it.lineCount > 0 && it.getEllipsisCount(it.lineCount - 1) > 0 } == true || expanded) {
                expanded = !expanded
                apply()
            }
        }
    }

    fun setOriginalText(text: CharSequence) {
        originalText = text
        expanded = false
        apply()
    }

    fun setExpandOnlyIfExceedsLines(value: Boolean) {
        expandOnlyIfExceedsLines = value
    }

    private fun apply() {
        maxLines = if (expanded) Int.MAX_VALUE else collapsedLines
        text = originalText
    }
}
