package com.se.module.seopportunities.ui.composables.tooltip

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider
import com.se.module.seopportunities.utils.toPx

/**
 * A [PopupPositionProvider] that positions the tooltip above the anchor,
 * ensuring it stays within the window aligned horizontally to the anchor edges.
 *
 * This provider handles three main steps:
 * 1. Horizontal Positioning: It attempts to align the popup relative to the anchor's
 * horizontal edges (left, right, or bottom-center) while ensuring the popup remains fully
 * on-screen.
 * 2. Vertical Positioning: It always places the popup directly above the anchor's top edge,
 * adjusted by [TooltipDefaults.tooltipSpacing].
 * 3. Speech Bubble Arrow Correction: It stores the final calculated X-coordinate of the popup's
 * left edge. If the popup's left edge aligns exactly with the anchor's left edge,
 * [cornerSafetyMargin] is subtracted from the X-coordinate.
 * This correction prevents the speech bubble's arrow from collapsing or vanishing in the corners.
 *
 * @param density The density of the screen, used for converting Dp to Pixels.
 */
data class TooltipPositionProvider(
    val density: Density
) : PopupPositionProvider {
    /**
     * Set again on every calculatePosition call and stays 0 until the first call. As a var in the
     * class body, it is left out of the data class equality.
     */
    var anchorCenterX = 0

    var popupX = 0

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        val tooltipAnchorSpacing = with(density) { TooltipDefaults.tooltipSpacing.roundToPx() }

        // Centers the popup under the anchor. For example, an anchor at left 100 with width 40 and
        // a popup 60 wide gives 120 - 30 = 90.
        val offsetX = anchorBounds.bottomCenter.x - (popupContentSize.width / 2)
        val anchorLeftX = anchorBounds.left

        val anchorRightX = anchorBounds.right - popupContentSize.width

        val maxScreenX = windowSize.width - popupContentSize.width

        anchorCenterX = anchorBounds.let { it.left + it.width / 2 }

        // Candidates are tried in order, and the first one that fits fully inside the window wins.
        // If none fits, anchorRightX is used even when it lies off-screen.
        val calculatedX = if (layoutDirection == LayoutDirection.Ltr) {
            sequenceOf(
                offsetX,
                anchorLeftX,
                anchorRightX,
                if (anchorBounds.left < 0) 0 else maxScreenX
            )
        } else {
            sequenceOf(
                offsetX,
                anchorRightX,
                anchorLeftX,
                if (anchorBounds.right <= windowSize.width) 0 else maxScreenX
            )
        }.firstOrNull { it >= 0 && it + popupContentSize.width <= windowSize.width } ?: anchorRightX

        // This can go negative when the popup is taller than the space above the anchor.
        val offsetY = anchorBounds.top - popupContentSize.height - tooltipAnchorSpacing

        // Логика для корректировки угла стрелки
        // Если попап прижат к анкору ровно слева, имеет смысл чуть-чуть его сдвинуть.
        if (calculatedX == anchorLeftX) {
            // After this shift, X can drop below 0 when the anchor sits at the window's left edge.
            val margin = cornerSafetyMargin.toPx(density).toInt()
            val updatedX = calculatedX - margin
            popupX = updatedX
            return IntOffset(updatedX, offsetY)
        }

        popupX = calculatedX
        return IntOffset(calculatedX, offsetY)
    }
}
