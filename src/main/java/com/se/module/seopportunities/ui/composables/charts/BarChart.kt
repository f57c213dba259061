/*
 * Hosts a CustomBarChart inside Compose. The view is built once with fixed styling and a
 * value-selected listener that forwards to the gesture callbacks. A LaunchedEffect keyed on
 * entries and labels rebuilds the data set, marker and axis formatters whenever either changes,
 * and AndroidView shows the remembered view. The effect depends on the x axis formatter set here
 * being an IndexAxisValueFormatter, because it casts that formatter and replaces its values in
 * place.
 */
package com.se.module.seopportunities.ui.composables.charts

import android.content.Context
import android.graphics.DashPathEffect
import android.graphics.Typeface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.se.module.seopportunities.R
import com.se.module.seopportunities.ui.screens.dashboard.barchart.BarChartValueFormatter
import com.se.module.seopportunities.ui.screens.dashboard.barchart.EmptyBarChartValueFormatter
import com.se.module.seopportunities.ui.theme.SEColorBarChartXAxisColor
import com.se.module.seopportunities.ui.theme.SEColorTextLight

@Composable
fun BarChart(
    entries: List<BarEntry>,
    labels: List<String>,
    colors: List<Int>,
    showEmptyState: Boolean = false,
    modifier: Modifier = Modifier,
    markerView: MarkerView,
    onGestureStart: () -> Unit,
    onGestureEnd: () -> Unit,
) {
    val context = LocalContext.current

    // remember has no keys, so the view is created once and the listener keeps the callbacks from
    // the first composition. Only the LaunchedEffect below pushes later data into the view.
    val chart = remember {
        CustomBarChart(context).apply {
            // This value is added to the top offset, leaving space above the content area where
            // CustomBarChart.drawMarkers places the marker.
            val xOffsetDp = 28f
            description.isEnabled = false
            legend.isEnabled = false
            // Tap highlighting is off here because CustomBarChart.onTouchEvent drives the
            // highlight from down and move events.
            isHighlightPerTapEnabled = false
            setDrawGridBackground(false)
            setDrawBarShadow(false)
            setFitBars(true)
            // With scaling off, drags move the highlight instead of zooming.
            isScaleEnabled = false
            // The left, right and bottom offsets keep their current values; only the top offset
            // grows.
            setExtraOffsets(
                extraLeftOffset,
                extraTopOffset + xOffsetDp,
                extraRightOffset,
                extraBottomOffset
            )

            // Selecting a value starts the gesture, clearing the selection ends it
            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    onGestureStart()
                }

                override fun onNothingSelected() {
                    onGestureEnd()
                }
            })

            setupXAxis {
                it.position = XAxis.XAxisPosition.BOTTOM
                it.setDrawGridLines(false)
                it.setDrawAxisLine(true)
                it.axisLineColor = SEColorBarChartXAxisColor.toArgb()
                it.granularity = 1f
                // Granularity 1 together with one label per entry gives one label for each bar
                // index. IndexAxisValueFormatter maps x value i to labels[i].
                it.labelCount = labels.size
                it.valueFormatter = IndexAxisValueFormatter(labels)
                it.textColor = SEColorTextLight.toArgb()
                val typeface: Typeface? = ResourcesCompat.getFont(context, R.font.roboto_regular)
                it.typeface = typeface

            }

            // Setup left Y axis (primary)
            setupLeftYAxis {
                it.setDrawAxisLine(false)
                // Grid lines are dashed, 10 on and 10 off.
                it.setGridDashedLine(DashPathEffect(floatArrayOf(10f, 10f), 0f))
                it.setDrawGridLines(true)
                it.setDrawZeroLine(true)
                // Fixing the minimum at 0 keeps bars anchored at zero even when every value is
                // well above it.
                it.axisMinimum = 0f
                it.textColor = SEColorTextLight.toArgb()
                val typeface: Typeface? = ResourcesCompat.getFont(context, R.font.roboto_regular)
                it.typeface = typeface
            }

            // Hide right Y axis
            setupRightYAxis {
                it.isEnabled = false
            }
        }
    }

    // colors and showEmptyState are not keys, so a change to only those does not re-run this
    // block.
    LaunchedEffect(entries, labels) {
        val dataSet = BarDataSet(entries, "Data").apply {
            this.setColors(colors)
            this.setDrawValues(false)
            // An alpha of 0 means a highlighted bar gets no visible overlay, so the selection
            // shows only through the marker.
            this.setHighLightAlpha(0)
            this.isHighlightEnabled = true
        }

        val barData = BarData(dataSet).apply {
            // Each bar is 0.6 of one x unit wide.
            barWidth = 0.6f
        }

        chart.data = barData
        // Without a marker, CustomBarChart.onTouchEvent falls straight through to default
        // handling, so the empty state has no drag highlighting.
        if (!showEmptyState) {
            chart.setupMarker(markerView)
        } else {
            chart.marker = null
        }
        chart.setupLeftYAxis {
            // With force set to true, exactly 4 labels are spaced evenly between the axis minimum
            // and maximum.
            it.setLabelCount(4, true)
            it.valueFormatter =
                if (showEmptyState) EmptyBarChartValueFormatter else BarChartValueFormatter
        }

        // This cast throws ClassCastException if the formatter is no longer the
        // IndexAxisValueFormatter set in the remember block.
        chart.setupXAxis {
            (it.valueFormatter as IndexAxisValueFormatter)
                .values = labels.toTypedArray()
            it.labelCount = labels.size
        }

        chart.invalidate()

    }

    AndroidView(factory = { chart }, modifier = modifier)
}

/**
 * Each of these helpers runs the setup lambda against one axis of the chart.
 */
private fun CustomBarChart.setupLeftYAxis(setup: (YAxis) -> Unit) {
    axisLeft.apply(setup)
}

private fun CustomBarChart.setupRightYAxis(setup: (YAxis) -> Unit) {
    axisRight.apply(setup)
}

private fun CustomBarChart.setupXAxis(setup: (XAxis) -> Unit) {
    xAxis.apply(setup)
}

/**
 * The marker is bound to this chart before it is assigned, so it can read the chart when it
 * positions itself.
 */
private fun CustomBarChart.setupMarker(marker: MarkerView) {
    marker.setChartView(this)
    this.marker = marker
}
