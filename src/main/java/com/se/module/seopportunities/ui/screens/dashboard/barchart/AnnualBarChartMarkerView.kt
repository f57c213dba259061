/*
 * Fills a chart tooltip for the highlighted bar with that point's compact revenue value and the
 * passed-to-partner count looked up by position in the supplied monthly list, then offsets the
 * marker so it sits centred over the bar.
 */
package com.se.module.seopportunities.ui.screens.dashboard.barchart

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.se.module.seopportunities.R
import com.se.module.seopportunities.utils.formatCurrencyCompact

class AnnualBarChartMarkerView(
    context: Context,
    layoutResource: Int,
    private val data: List<MonthlyRevenue>,
) : MarkerView(context, layoutResource) {

    private val revenueTv = findViewById<TextView>(R.id.revenueTv)
    private val p2pTv = findViewById<TextView>(R.id.p2pTv)

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // The entry's x value is truncated to an Int and used as the index into data; a null entry
        // falls back to index 0.
        val index = e?.x?.toInt() ?: 0

        revenueTv.text = "${context.getString(R.string.seopportunities_revenue)}: ${
            e?.y?.toString()?.formatCurrencyCompact() ?: "-"
        }"

        // The bounds check only guards the upper end: an index past data.lastIndex interpolates
        // null instead of reading the list.
        p2pTv.text = "${context.getString(R.string.seopportunities_passed_to_partner)}: ${
            if (data.lastIndex >= index) data[index].p2pCount else null
        }"

        // Both texts are set before the super call, which measures and lays out the marker, so the
        // width used in getOffset reflects the new text.
        super.refreshContent(e, highlight)
    }

    // Centre the marker horizontally over the highlighted bar
    override fun getOffset(): MPPointF {
        return MPPointF(-(width / 2f), 0f)
    }
}
