package com.se.module.seelectricianrewards.home.ui.fragments

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHomePageFragmentNewBinding
import com.se.module.seelectricianrewards.home.models.SEElectricianRewardsClaimData
import com.se.module.seelectricianrewards.home.models.SEElectricianRewardsClaimRes
import com.se.module.seelectricianrewards.utils.Helpers
import java.util.Calendar

class SEElectricianRewardsHomePageFragment : Fragment() {
    private lateinit var binding: SeelectricianrewardsHomePageFragmentNewBinding

    //dynamic bar chart section for malaysia - starts
    private fun designBarChartMonthlyForMalaysia(response: SEElectricianRewardsClaimRes) {
        val combinedChart = binding.layoutRewards.layoutClaim.combinedChartMonthly
        combinedChart.setDrawValueAboveBar(true)

        // Generate entries for the last 12 months, even if no data is available
        val entries = ArrayList<BarEntry>()
        val months = getLast12Months() // Get the last 12 months

        // Index i becomes the bar's x value, so bar 0 is the oldest month and bar 11 the current
        // one. A missing report or month yields a zero-height bar instead of a gap.
        for (i in months.indices) {
            // Set 0 if there is no data for the month
            val value = response.salesReport?.getMonthlyData(months[i])?.toFloat() ?: 0f
            entries.add(BarEntry(i.toFloat(), value))
        }

        val vl = BarDataSet(entries, "Claimed Purchases")
        vl.setColors(
            *intArrayOf(
                ContextCompat.getColor(
                    requireContext(),
                    com.se.module.seui.R.color.seui_ultra_sky_blue
                )
            )
        ) // Set bar color
        vl.setDrawValues(true) // Show values on the bars
        vl.valueTextSize = resources.getDimension(R.dimen.seelectricianrewards_text_size_4)

        val data = BarData(vl)

        val combinedData = CombinedData()
        combinedData.setData(data)
        combinedChart.data = combinedData

        // Customize axes
        combinedChart.axisLeft.apply {
            setDrawGridLines(true)
            setDrawAxisLine(false)
            setDrawLabels(true)
            // The left axis is pinned at 0 so that zero-value bars sit on the baseline.
            granularity = 1f
            axisMinimum = 0f // Ensure labels start at 0
            textSize = resources.getDimension(R.dimen.seelectricianrewards_text_size_4)
        }

        combinedChart.axisRight.apply {
            setDrawGridLines(false)
            setDrawLabels(false)
            setDrawAxisLine(false)
        }

        combinedChart.xAxis.apply {
            setDrawGridLines(false)
            position = XAxis.XAxisPosition.BOTTOM
            labelCount = 12 // Ensure only 12 labels are displayed
            valueFormatter =
                MonthlyLabelFormatter()// Custom formatter to display monthly values with year
            textSize = resources.getDimension(R.dimen.seelectricianrewards_text_size_4)
            // A granularity of 1 keeps labels on whole-number positions, so while scrolling each
            // label maps to exactly one bar.
            granularity = 1f
        }

        combinedChart.legend.apply {
            verticalAlignment = Legend.LegendVerticalAlignment.TOP
            textSize = resources.getDimension(R.dimen.seelectricianrewards_text_size_4)
            horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
            xEntrySpace = resources.getDimension(R.dimen.seelectricianrewards_dimen_8)
            formSize = resources.getDimension(R.dimen.seelectricianrewards_dimen_4)
            xOffset = resources.getDimension(R.dimen.seelectricianrewards_dimen_0)
        }
        // The width is in x-axis units, so each bar covers 0.3 of the 1.0 spacing between entries.
        data.barWidth = 0.3f
        combinedChart.setDrawGridBackground(false)
        combinedChart.setPinchZoom(false)
        combinedChart.isDoubleTapToZoomEnabled = false
        combinedChart.isVerticalScrollBarEnabled = false
        combinedChart.isHorizontalScrollBarEnabled = true
        combinedChart.setScaleEnabled(false)
        combinedChart.setHighlightFullBarEnabled(false)

        combinedChart.description.isEnabled = false
        // These calls need the chart data to be set already. At most 4 months are visible at once,
        // and the view is moved to the right end so the latest months show first.
        combinedChart.setVisibleXRangeMaximum(4f)
        combinedChart.moveViewToX(12f)
        combinedChart.extraBottomOffset = resources.getDimension(R.dimen.seelectricianrewards_dimen_8)
        combinedChart.extraTopOffset = resources.getDimension(R.dimen.seelectricianrewards_dimen_0)
        combinedChart.setDrawMarkers(false)
        combinedChart.isHighlightPerTapEnabled = true


        val xAxis = combinedChart.xAxis
        // With bars centred on whole numbers, the half-unit padding keeps the first and last bars
        // from being cut at the edges. For 12 months, xMax is 11, so the axis spans -0.5 to 11.5.
        xAxis.setAxisMinimum(-0.5f) // Leave half a bar of space before the first entry
        xAxis.setAxisMaximum((combinedChart.data as CombinedData).xMax + 0.5f) // Leave half a bar of space after the last entry

        // Refresh chart
        combinedChart.invalidate()
    }


    private fun designBarChartQuarterlyForMalaysia(response: SEElectricianRewardsClaimRes) {

        val combinedChart =
            binding.layoutRewards.layoutClaim.combinedChartQuarterly
        combinedChart.setDrawValueAboveBar(true)

        // Generate entries for the four quarters, with 0 if there is no data
        val entries = ArrayList<BarEntry>()
        // Quarters are indexed 0 to 3 and use the same x positions as QuarterlyLabelFormatter. A
        // missing value becomes 0.
        for (i in 0..3) {
            val value = response.salesReport?.getQuarterlyData(i)?.toFloat() ?: 0f
            entries.add(BarEntry(i.toFloat(), value))
        }

        val vl = BarDataSet(entries, "Claimed Purchases")
        vl.setColors(
            *intArrayOf(
                ContextCompat.getColor(
                    requireContext(),
                    com.se.module.seui.R.color.seui_ultra_sky_blue
                )
            )
        ) // Set bar color
        vl.setDrawValues(true) // Show values on the bars
        vl.valueTextSize = resources.getDimension(R.dimen.seelectricianrewards_text_size_4)



        // BarData is built from a list of IBarDataSet, so the single set is cast and wrapped.
        val newDataSet: List<IBarDataSet> = ArrayList(listOf(vl as IBarDataSet))
        val data = BarData(newDataSet)

        val combinedData = CombinedData()
        combinedData.setData(data)
        combinedChart.data = combinedData

        // Customize axes
        combinedChart.axisLeft.apply {
            setDrawGridLines(true)
            setDrawAxisLine(false)
            setDrawLabels(true)
            granularity = 1f
            axisMinimum = 0f // Ensure labels start at 0
            textSize = resources.getDimension(R.dimen.seelectricianrewards_text_size_4)
        }

        combinedChart.axisRight.apply {
            setDrawGridLines(false)
            setDrawLabels(false)
            setDrawAxisLine(false)
        }

        combinedChart.xAxis.apply {
            setDrawGridLines(false)
            position = XAxis.XAxisPosition.BOTTOM
            labelCount = 4 // Ensures only 4 labels are displayed
            valueFormatter = QuarterlyLabelFormatter() // Formatter for quarter labels
            textSize = resources.getDimension(R.dimen.seelectricianrewards_text_size_4)
            granularity = 1f
        }
        combinedChart.legend.apply {
            verticalAlignment = Legend.LegendVerticalAlignment.TOP
            textSize = resources.getDimension(R.dimen.seelectricianrewards_text_size_4)
            horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
            xEntrySpace = resources.getDimension(R.dimen.seelectricianrewards_dimen_8)
            formSize = resources.getDimension(R.dimen.seelectricianrewards_dimen_4)
            xOffset = resources.getDimension(R.dimen.seelectricianrewards_dimen_0)
        }
        data.barWidth = 0.3f
        combinedChart.setDrawGridBackground(false)
        combinedChart.setPinchZoom(false)
        combinedChart.isDoubleTapToZoomEnabled = false
        combinedChart.isVerticalScrollBarEnabled = false
        combinedChart.isHorizontalScrollBarEnabled = true
        combinedChart.setScaleEnabled(false)
        combinedChart.setHighlightFullBarEnabled(false)

        combinedChart.description.isEnabled = false
        // At least 3 of the 4 quarters stay visible. The view starts at the right end, at the last
        // quarter.
        combinedChart.setVisibleXRangeMinimum(3f)
        combinedChart.moveViewToX(4f)
        combinedChart.extraBottomOffset = resources.getDimension(R.dimen.seelectricianrewards_dimen_12)
        combinedChart.extraTopOffset = resources.getDimension(R.dimen.seelectricianrewards_dimen_0)
        combinedChart.setDrawMarkers(false)
        combinedChart.isHighlightPerTapEnabled = true


        // The quarterly chart swaps in the two-line label renderer. It reuses the chart's own
        // viewport and left-axis transformer so labels line up with the bars.
        val xAxis = combinedChart.xAxis
        val viewPortHandler = combinedChart.viewPortHandler
        val trans = combinedChart.getTransformer(YAxis.AxisDependency.LEFT)

        combinedChart.setXAxisRenderer(
            CustomXAxisRendererForQuarterly(
                viewPortHandler,
                xAxis,
                trans
            )
        )
        combinedChart.xAxis.setAxisMinimum(-0.5f)  // Leave half a bar of space before the first entry
        combinedChart.xAxis.setAxisMaximum((combinedChart.data as CombinedData).xMax + 0.5f)  // Leave half a bar of space after the last entry
        combinedChart.invalidate()
    }

    // Draws each x-axis label as two lines, split at the newline
    class CustomXAxisRendererForQuarterly(
        viewPortHandler: ViewPortHandler?,
        xAxis: XAxis?,
        trans: Transformer
    ) :
        XAxisRenderer(viewPortHandler, xAxis, trans) {
        /**
         * This expects every label to hold two non-empty lines split by a newline. The second line
         * is drawn one text-size lower than the first.
         */
        override fun drawLabel(
            c: Canvas,
            formattedLabel: String,
            x: Float,
            y: Float,
            anchor: MPPointF,
            angleDegrees: Float
        ) {
            // Trailing empty pieces are dropped, so a label ending in a newline still counts as
            // one line.
            val lines = formattedLabel.split("\n".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray() // Split the label by newline
            Utils.drawXAxisValue(c, lines[0], x, y, mAxisLabelPaint, anchor, angleDegrees)
            Utils.drawXAxisValue(
                c,
                lines[1],
                x,
                y + mAxisLabelPaint.textSize,
                mAxisLabelPaint,
                anchor,
                angleDegrees
            )
        }
    }
//dynamic bar chart section for malaysia - ends

    // dynamic line generation
    private fun generateLineDataMonthly(targetValue: Long): LineData {
        val lineData = LineData()
        val entries = ArrayList<Entry>()

        val values = targetValue.toFloat()

        // Add the left boundary entry
        entries.add(Entry(-0.5f, values))

        // Add entries for the actual data points
        for (i in 0 until 12) {
            entries.add(Entry(i.toFloat(), values))
        }

        // Add the right boundary entry
        entries.add(Entry(11.5f, values))

        val dataSet = LineDataSet(entries, "Monthly Target")
        dataSet.color =
            ContextCompat.getColor(requireContext(), com.se.module.seui.R.color.seui_ultra_life_green)
        dataSet.setDrawValues(false)
        dataSet.setDrawValues(false)
        dataSet.setDrawCircles(false)
        dataSet.axisDependency = YAxis.AxisDependency.LEFT

        lineData.addDataSet(dataSet)
        return lineData
    }

    inner class MonthlyLabelFormatter : ValueFormatter() {
        private val mLabels = getLabelsInOrder()
        override fun getAxisLabel(value: Float, axis: AxisBase?): String? {
            // Axis positions outside 0 until size, such as the -0.5 padding, get an empty label.
            // Fractional positions are truncated, so 11.5 still maps to index 11.
            if (value >= 0 && mLabels.size > value) {
                return mLabels[value.toInt()]
            }
            return ""
        }
    }

    inner class QuarterlyLabelFormatter : ValueFormatter() {
        private val mLabels = getQuarterlyLabelsInOrder()
        override fun getAxisLabel(value: Float, axis: AxisBase?): String? {
            if (value >= 0 && mLabels.size > value) {
                return mLabels[value.toInt()]
            }
            return ""
        }
    }

    /**
     * This uses the same wrap rule and the same oldest-to-newest order as getLast12Months, so
     * label i names the month whose data sits at bar i. When a month wraps, the year is
     * decremented by one.
     */
    private fun getLabelsInOrder(): List<String> {
        val displayNames = mutableListOf<String>()
        val currentCalendar = Calendar.getInstance()

        for (i in 0 until 12) {
            when (i) {
                0 -> {
                    displayNames.add(
                        SEElectricianRewardsClaimData.getMonthLabel(currentCalendar.get(Calendar.MONTH)).toString() + "\n"
                                + currentCalendar.get(Calendar.YEAR)
                    )
                }

                else -> {
                    when ((currentCalendar.get(Calendar.MONTH) - i)) {
                        in 0..12 -> {
                            displayNames.add(
                                SEElectricianRewardsClaimData.getMonthLabel(currentCalendar.get(Calendar.MONTH) - i).toString() + "\n"
                                        + currentCalendar.get(Calendar.YEAR)
                            )
                        }

                        else -> {
                            displayNames.add(
                                SEElectricianRewardsClaimData.getMonthLabel(
                                    (currentCalendar.get(Calendar.MONTH) - i) + 12
                                ).toString() + "\n"
                                        + (currentCalendar.get(Calendar.YEAR) - 1)
                            )
                        }
                    }
                }
            }
        }
        // Reversing turns the newest-first loop order into oldest-first, matching the bar entries.
        displayNames.reverse()
        return displayNames
    }

    private fun getQuarterlyLabelsInOrder(): List<String> {
        val displayNames = ArrayList<String>()
        for (i in 0 until 4) {
            displayNames.add(SEElectricianRewardsClaimData.getQuarterLabel(i))
        }
        return displayNames
    }

    /**
     * The returned text starts with three spaces, followed by the localized label and the current
     * year in parentheses.
     */
    private fun getQuarterlyText(): String {
        return "   " + getString(R.string.seelectricianrewards_quarterly) + " (" + Calendar.getInstance().get(
            Calendar.YEAR
        ) + ")"
    }

    /**
     * Calendar.MONTH is zero-based (0 to 11). Offsets that go below 0 wrap into the previous year
     * by adding 12. For example, if the current month is 2, i = 3 gives -1, which becomes 11. The
     * upper bound 12 of the range is never reached.
     */
    private fun getLast12Months(): List<Int> {
        val months = mutableListOf<Int>()
        val calendar = Calendar.getInstance()

        for (i in 0 until 12) {
            months.add(
                when (i) {
                    0 -> calendar.get(Calendar.MONTH)
                    else -> when ((calendar.get(Calendar.MONTH) - i)) {
                        in 0..12 -> calendar.get(Calendar.MONTH) - i
                        else -> (calendar.get(Calendar.MONTH) - i) + 12
                    }
                }
            )
        }

        // Reverse to show oldest to newest
        months.reverse()
        return months
    }

    /**
     * The loader is only switched to VISIBLE from GONE. An INVISIBLE loader stays as it is.
     */
    private fun showLoader() {
        if (binding.layoutRewards.progressBar.visibility == View.GONE) {
            binding.layoutRewards.progressBar.visibility = View.VISIBLE
        }
    }

    private fun hideLoader() {
        binding.layoutRewards.progressBar.visibility = View.GONE
    }

    private fun isInternetAvailable(): Boolean {
        return Helpers.isInternetAvailable(binding.root.context)
    }

    private fun hideKeyboard() {
        val imm = requireContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            binding.layoutRewards.layoutClaim.etxt1.windowToken,
            0
        )

    }

    companion object {
    }
}
