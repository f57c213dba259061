/*
 * Shows a half-ring pie chart by hosting an MPAndroidChart PieChart inside Compose. The view is
 * created and styled once per composition: a 180-degree donut with no labels, legend, description,
 * taps or rotation. A LaunchedEffect then swaps in a fresh data set whenever entries or colors
 * change, and AndroidView hosts that same instance.
 */
package com.se.module.seopportunities.ui.composables.charts

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

@Composable
fun HalfPieChart(
    entries: List<PieEntry>,
    colors: List<Color>,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // remember keeps a single PieChart across recompositions, so the LaunchedEffect updates the
    // very view that the AndroidView factory returns.
    val pieChart = remember {
        PieChart(context).apply {
            setUsePercentValues(true)
            setDrawEntryLabels(false)
            setDrawEntryLabels(false)
            // A 70 percent hole leaves a thin ring, and the transparent hole colour lets the
            // background show through.
            this.holeRadius = 70f
            setHoleColor(Color.Transparent.toArgb())
            transparentCircleRadius = 0f
            this.isDrawHoleEnabled = true
            description.isEnabled = false
            legend.isEnabled = false
            setHighlightPerTapEnabled(false)
            // Drawing only 180 degrees, starting from 180 degrees (the left side), gives an arc
            // across the top half.
            this.maxAngle = 180f
            rotationAngle = 180f
            isRotationEnabled = false
        }
    }

    // Runs again when entries or colors changes, rebuilding the data set.
    LaunchedEffect(entries, colors) {
        val dataSet = PieDataSet(entries, "").apply {
            // Colours are converted to ARGB ints and applied to slices in entry order.
            setColors(colors.map { it.toArgb() })
            setDrawValues(false)
            sliceSpace = 8f
        }
        pieChart.data = PieData(dataSet)
        // Setting data alone does not redraw the view, so invalidate forces a new frame.
        pieChart.invalidate()
    }

    AndroidView(
        factory = { pieChart },
        modifier = modifier
            .fillMaxWidth()
            .height(250.dp)
    )
}
