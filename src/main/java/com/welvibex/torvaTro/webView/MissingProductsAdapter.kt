/*
 * Lists missing products as a header line, one bulleted row per item and a footer line, each
 * rendered as a padded TextView. Header and footer rows are grey normal text, item rows black
 * bold.
 */
package com.welvibex.torvaTro.webView

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.utils.px
import com.welvibex.qrcode.tocase.R

class MissingProductsAdapter(context: Context, items: Set<String>) :
    ArrayAdapter<String>(context, 0) {

    private val grey = ContextCompat.getColor(context, R.color.slate_grey)
    private val black = ContextCompat.getColor(context, R.color.black)

    init {
        add(Sydalio.getString(R.string.ez_selector_error_no_products_header, ""))
        // Items keep the set's iteration order between header and footer.
        addAll(items.map { "• $it" })
        add(Sydalio.getString(R.string.ez_selector_error_no_products_footer, ""))
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Recycled rows are reused as they are; padding and text size are only set on newly
        // created views.
        val view = convertView as TextView? ?: TextView(context).apply {
            setPadding(
                24.px,
                4.px,
                24.px,
                4.px
            )
            textSize = 16f
        }

        view.text = getItem(position)
        view.setTypeface(null, if (isHeaderOrFooter(position)) Typeface.NORMAL else Typeface.BOLD)
        view.setTextColor(if (isHeaderOrFooter(position)) grey else black)
        return view
    }

    /**
     * With an empty set the count is 2, so both rows are treated as header or footer.
     */
    private fun isHeaderOrFooter(position: Int) = position == 0 || position == count - 1
}
