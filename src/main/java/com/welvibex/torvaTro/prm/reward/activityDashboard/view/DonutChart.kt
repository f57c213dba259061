/*
 * Draws a donut chart on a Compose Canvas, with one stroked arc per item and equal gaps between
 * arcs, or a single grey ring when there are no items. Private extensions on
 * DonutChartDataCollection turn amounts into angles: one gap amount is added per item, so the arcs
 * plus the gaps fill exactly 360 degrees. On each draw, the arcs are laid out in order, and the
 * start angle moves forward by each sweep plus the gap. Each start and sweep is recorded in a
 * remembered list. When a title is selected, every arc that does not match it is greyed out.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.content.ContextCompat
import com.welvibex.torvaTro.prm.reward.RewardsUtil
import com.se.module.seequotev2.R

/**
 * PRE-REQUIREMENTS
 *  - [data] must not be null;
 */
@Composable
fun DonutPieChart(
    data: DonutChartDataCollection,
    modifier: Modifier,
    gapPercentage: Float = GAP_PERCENTAGE,
    context: Context,
    selectedTitle: String? = null,
    selectionView: @Composable (DonutChartData) -> Unit,
) {
    // This list is remembered across recompositions and cleared at each draw, so it holds one
    // start/sweep pair per item from the latest draw.
    val drawingAnglesArray = remember { ArrayList<DrawingAngles>() }
    val gapAngle = data.calculateGapAngle(gapPercentage)
    val strokeSize = dimensionResource(id = R.dimen.dp_8)
    Box(modifier, contentAlignment = Alignment.Center) {
        // The onDraw lambda is remembered on every input it reads, so it is rebuilt whenever any
        // of them changes.
        Canvas(
            modifier = Modifier.fillMaxSize(),
            onDraw = remember(strokeSize, drawingAnglesArray, data, context, gapPercentage, selectedTitle, gapAngle) {
                {
                    val strokeWidth = with(RewardsUtil) { STROKE_SIZE_UNSELECTED.toPx }.toFloat()
                    val strokeSizePx = strokeSize.toPx()
                    var startAngle = 0f
                    drawingAnglesArray.clear()

                    // The arc bounds are inset by half of this combined width on each side:
                    // topLeft is width/2, and the size shrinks by the full width.
                    val width = strokeWidth + strokeSizePx
                    val center = (width) / 2
                    if (data.items.isEmpty()) {
                        drawArc(
                            color = Color(ContextCompat.getColor(context, com.welvibex.qrcode.tocase.R.color.color_C1C1C1)),
                            startAngle = 0f,
                            sweepAngle = TOTAL_ANGLE,
                            useCenter = false,
                            topLeft = Offset(center, center),
                            size = Size(size.width - width, size.height - width),
                            style = Stroke(
                                width = strokeWidth,
                                cap = StrokeCap.Butt
                            )
                        )
                    } else data.items.forEachIndexed { index, item ->
                        val sweepAngle = if (data.items.size == 1) TOTAL_ANGLE else data.findSweepAngle(index, gapPercentage)
                        // The second value stores the sweep angle, not an end angle.
                        drawingAnglesArray.add(DrawingAngles(startAngle, sweepAngle))
                        // An item is greyed only when a title is selected that is neither this
                        // item's title nor "ALL".
                        drawArc(
                            color = if (selectedTitle != null && selectedTitle != item.title && selectedTitle != "ALL") Color(ContextCompat.getColor(context, com.welvibex.qrcode.tocase.R.color.color_C1C1C1)) else item.color.parseColorOrDefault(),
                            startAngle = startAngle,
                            sweepAngle = sweepAngle,
                            useCenter = false,
                            topLeft = Offset(center, center),
                            size = Size(size.width - width, size.height - width),
                            style = Stroke(
                                width = strokeWidth,
                                cap = StrokeCap.Butt
                            )
                        )
                        // A single item spans the full circle, so no gap is added after it.
                        startAngle += sweepAngle + if (data.items.size > 1) gapAngle else 0.0f
                    }
                }
            }
        )
    }
}

/**
 * This is the gap's share of the gapped total, turned into degrees; with the preview data the gap
 * is 1 and the total is 104, which gives about 3.46 degrees.
 */
private fun DonutChartDataCollection.calculateGapAngle(gapPercentage: Float): Float {
    return (calculateGap(gapPercentage) / getTotalAmountWithGapIncluded(gapPercentage)) * TOTAL_ANGLE
}

/**
 * Each gap equals gapPercentage of the mean item amount, for example (100 / 4) * 0.04 = 1, and it
 * is zero when there are no items.
 */
private fun DonutChartDataCollection.calculateGap(gapPercentage: Float): Float {
    if (items.isEmpty()) return 0f
    return (totalAmount / items.size) * gapPercentage
}

private fun DonutChartDataCollection.getTotalAmountWithGapIncluded(gapPercentage: Float): Float {
    val gap = calculateGap(gapPercentage)
    return totalAmount + (items.size * gap)
}

/**
 * Adding a gap and then subtracting its angle leaves amount / gappedTotal * 360, for example 40 /
 * 104 * 360 ≈ 138.46 degrees; the four arcs plus the four gaps sum to 360.
 */
private fun DonutChartDataCollection.findSweepAngle(index: Int, gapPercentage: Float): Float {
    return ((items[index].amount + calculateGap(gapPercentage)) / getTotalAmountWithGapIncluded(gapPercentage) * TOTAL_ANGLE) - calculateGapAngle(gapPercentage)
}

private const val GAP_PERCENTAGE = 0.04f
private const val TOTAL_ANGLE = 360.0f
private const val STROKE_SIZE_UNSELECTED = 20

// COLOR EXTENSIONS

fun String?.parseColorOrDefault(default: Color = Color.Gray): Color {
    if (this == null) return default
    return try {
        Color(android.graphics.Color.parseColor(this))
    } catch (e: IllegalArgumentException) {
        default
    }
}

@Preview
@Composable
fun PreviewDonutPieChart() {
    val data = DonutChartDataCollection(
        listOf(
            DonutChartData(40f, "#FF5733", "Category 1"),
            DonutChartData(30f, "#33FF57", "Category 2"),
            DonutChartData(20f, "#3357FF", "Category 3"),
            DonutChartData(10f, "#F3FF33", "Category 4")
        )
    )
    DonutPieChart(
        data,
        modifier = Modifier
            .fillMaxWidth(0.608f),
        gapPercentage = GAP_PERCENTAGE,
        selectionView = {}, context = LocalContext.current
    )
}
