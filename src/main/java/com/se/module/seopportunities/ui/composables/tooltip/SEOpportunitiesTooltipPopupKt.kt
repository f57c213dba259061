/*
 * Shows a tooltip popup over an anchor after a long press, with an arrow that points back at the
 * anchor, a fade animation and an automatic hide. The anchor's clickable sends press interactions
 * into a shared interactionSource. LongPressDetector watches that source, and once a press is held
 * past the platform long-press timeout it sets the caller-owned isTooltipVisible state to true.
 * While that state is true a focusable Popup is composed. The arrow position comes from the
 * tooltip's measured size together with anchorCenterX and popupX read from the remembered
 * TooltipPositionProvider. TooltipContent fades the body and sets the same shared state back to
 * false after a timeout, and the close icon and dismiss requests clear it as well.
 */
package com.se.module.seopportunities.ui.composables.tooltip

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

import com.se.module.seopportunities.ui.theme.RobotoFontFamily
import com.se.module.seopportunities.ui.theme.SEColorTooltipBG
import com.se.module.seopportunities.ui.theme.SEColorWhite

import kotlinx.coroutines.delay

/**
 * The 8.dp equals the Surface corner radius and the 12.dp is half of the 24.dp arrow width, so the
 * arrow's centre stays this far from either tooltip edge and its sides stay off the rounded
 * corners.
 */
val cornerSafetyMargin = 8.dp + 12.dp

/**
 * The caller owns isTooltipVisible; it is set to true here on a long press and set to false on
 * dismiss, close or timeout, and the caller may also change it directly.
 */
@Composable
fun SEOpportunitiesTooltipPopup(
    modifier: Modifier = Modifier,
    text: String,
    isTooltipVisible: MutableState<Boolean>,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onTooltipDismiss: () -> Unit,
    anchorContent: @Composable () -> Unit
) {
    val density = LocalDensity.current
    // Remembered without keys, so the popup placement and the arrow calculation below both read
    // anchorCenterX and popupX from this one instance across recompositions.
    val positionProvider = remember { TooltipPositionProvider(density) }

    // The detector must receive the same interactionSource that the clickable below uses, or it
    // never sees the anchor's presses.
    LongPressDetector(interactionSource) { isTooltipVisible.value = true }

    // The empty click handler only makes the anchor emit press interactions into the source.
    Box(
        modifier = modifier.clickable(interactionSource, indication = null, onClick = {}),
        contentAlignment = Alignment.TopStart
    ) {
        anchorContent()
        if (isTooltipVisible.value) {
            // Because the popup is focusable, back presses and outside taps arrive through
            // onDismissRequest, which notifies the caller and clears the shared state.
            Popup(
                popupPositionProvider = positionProvider,
                onDismissRequest = { onTooltipDismiss(); isTooltipVisible.value = false },
                properties = PopupProperties(focusable = true)
            ) {
                // Stays IntSize.Zero until TooltipContent reports its first measured size in
                // pixels.
                var tooltipContainerSize by remember { mutableStateOf(IntSize.Zero) }
                // Horizontal position of the arrow inside the tooltip, kept away from the rounded corners.
                val arrowOffsetX = remember(
                    tooltipContainerSize,
                    positionProvider.anchorCenterX,
                    positionProvider.popupX
                ) {
                    // Gives null before measurement so no arrow is drawn at a guessed position.
                    // Example at density 2: anchorCenterX 300px and popupX 100px give 200px, which
                    // is 100dp; a width of 440px is 220dp, so the range is 20..200dp and 100dp is
                    // kept, while a 10px offset (5dp) would be raised to 20dp.
                    if (tooltipContainerSize != IntSize.Zero) {
                        val relativeAnchorX = positionProvider.anchorCenterX - positionProvider.popupX
                        val dpX = with(density) { relativeAnchorX.toDp() }
                        val maxDpX = with(density) { tooltipContainerSize.width.toDp() }
                        dpX.coerceIn(cornerSafetyMargin, maxDpX - cornerSafetyMargin)
                    } else null
                }

                val tooltipText = text
                // The Column stacks the arrow below the tooltip body.
                Column {
                    TooltipContent(
                        isVisible = isTooltipVisible,
                        onSizeChanged = { tooltipContainerSize = it }
                    ) {
                        Row(
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // A fixed width makes longer text wrap, which keeps the tooltip width
                            // stable for the arrow range.
                            Text(
                                modifier = Modifier.width(180.dp),
                                text = tooltipText,
                                fontSize = 14.sp,
                                style = TextStyle(
                                    fontWeight = FontWeight.Normal,
                                    fontFamily = RobotoFontFamily,
                                ),
                                color = SEColorWhite,
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            // Closing through the icon follows the same steps as onDismissRequest.
                            Icon(
                                painter = painterResource(com.se.module.seopportunities.R.drawable.seopportunities_icon_action_close),
                                contentDescription = "Close",
                                modifier = Modifier
                                    .size(16.dp)
                                    .clickable { onTooltipDismiss(); isTooltipVisible.value = false },
                                tint = Color.Unspecified
                            )
                        }
                    }
                    arrowOffsetX?.let { offsetX ->
                        Box(modifier = Modifier.wrapContentWidth()) {
                            // Subtracting half the 24.dp width centres the arrow on offsetX
                            // instead of putting its left edge there.
                            Icon(
                                painter = painterResource(com.se.module.seopportunities.R.drawable.seopportunities_icon_tooltip_arrow),
                                contentDescription = "Tooltip Arrow",
                                modifier = Modifier
                                    .width(24.dp)
                                    .height(16.dp)
                                    .offset(x = offsetX - 12.dp)
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Fades its content in and out with isVisible and sets that shared state to false once the timeout
 * has elapsed.
 */
@Composable
private fun TooltipContent(
    isVisible: MutableState<Boolean>,
    onSizeChanged: (IntSize) -> Unit,
    visibilityTimeout: Long = TooltipDefaults.visibilityTimeout.toMillis(),
    content: @Composable () -> Unit
) {
    // Starting from false means the first composition with a true target animates alpha from 0 to
    // 1.
    val transitionState = remember { MutableTransitionState(false) }
    // The target is synced from the shared state on each recomposition.
    transitionState.targetState = isVisible.value

    // Schedules the automatic dismiss once the transition has settled.
    // `isIdle` means this transition reaches the target state and no other
    // animations are running.
    if ((transitionState.currentState || transitionState.targetState) && transitionState.isIdle) {
        // The effect is keyed on the timeout and the state object, so it does not restart when the
        // value flips. It is cancelled if the condition above stops holding. With a 4000L timeout
        // the tooltip hides 4 seconds after the fade settles.
        LaunchedEffect(visibilityTimeout, isVisible) {
            delay(visibilityTimeout)
            isVisible.value = false
        }
    }

    val transition = rememberTransition(transitionState, label = "Tooltip")
    val alpha by transition.animateFloat(
        transitionSpec = {
            if (false isTransitioningTo true) {
                tween(
                    durationMillis = 150,
                    delayMillis = 0,
                    easing = TooltipDefaults.enterTransitionEasing
                )
            } else {
                tween(
                    durationMillis = 150,
                    delayMillis = 0,
                    easing = TooltipDefaults.exitTransitionEasing
                )
            }
        },
        label = "alpha"
    ) { if (it) 1f else 0f }

    // onSizeChanged sits first in the chain so the reported pixel size drives arrowOffsetX in the
    // parent.
    Surface(
        modifier = Modifier
            .onSizeChanged(onSizeChanged)
            .alpha(alpha = alpha)
            .shadow(4.dp),
        shape = RoundedCornerShape(8.dp),
        color = SEColorTooltipBG
    ) { content() }
}

@Composable
private fun LongPressDetector(interactionSource: MutableInteractionSource, onLongPress: () -> Unit) {
    // Holds the press that is still down, or null once it is released or cancelled.
    val pressedInteraction = remember { mutableStateOf<PressInteraction.Press?>(null) }
    val longPressTimeoutMillis = LocalViewConfiguration.current.longPressTimeoutMillis
    val hapticFeedback = LocalHapticFeedback.current
    // Collects for as long as the same source is used and mirrors each press start and end into
    // pressedInteraction.
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> {
                    pressedInteraction.value = interaction
                }
                is PressInteraction.Release,
                is PressInteraction.Cancel -> {
                    pressedInteraction.value = null
                }
            }
        }
    }
    // Restarts on each change of the stored press, so a Release or Cancel that arrives before the
    // delay ends cancels the wait, and only presses held past longPressTimeoutMillis reach the
    // lines below.
    LaunchedEffect(pressedInteraction.value) {
        val lastPressedInteraction = pressedInteraction.value ?: return@LaunchedEffect
        delay(longPressTimeoutMillis)
        // Emitting Cancel ends the press for other listeners on the source, and the collector
        // above also sees it and clears the stored press.
        interactionSource.emit(PressInteraction.Cancel(lastPressedInteraction))
        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
        onLongPress.invoke()
    }
}

/**
 * Long.MAX_VALUE makes the delay in TooltipContent last effectively forever, so an Indefinite
 * tooltip is only hidden by a dismiss, the close icon or the caller.
 */
fun TooltipDuration.toMillis(): Long = when (this) {
    TooltipDuration.Short -> 4000L
    TooltipDuration.Long -> 10_000L
    TooltipDuration.Indefinite -> Long.MAX_VALUE
}
