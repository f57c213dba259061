/*
 * Draws a looping loading spinner in Compose. One infinite transition drives two angle values, one
 * rising and one falling, and each sets the start angle of an arc on one of two stacked canvases.
 * The arc colors come from the chat feed branding of the current theme, and each canvas redraws
 * with the latest angle as the values change.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview

import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.getBranding

/**
 * Two concentric arcs rotating in opposite directions.
 */
@Composable
internal fun AnimatedProgressIndicator(
    animationDuration: Int = 2500
) {
    val progressIndicatorAnimationId = "PROGRESS_INDICATOR"
    val infiniteTransition = rememberInfiniteTransition(label = progressIndicatorAnimationId)
    val chatFeedBranding = MaterialTheme.getBranding().chatFeed
    // Rises linearly from 0 to 360 over animationDuration milliseconds, then restarts. Because 0
    // and 360 are the same angle, the restart causes no visible jump. With the default 2500, the
    // value is 180 at 1250 ms.
    val degrees by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(animationDuration, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = progressIndicatorAnimationId
    )

    // Uses the same timing but falls from 360 to 0, so the inner arc turns counterclockwise while
    // the outer arc turns clockwise.
    val degreesOffset by infiniteTransition.animateFloat(
        initialValue = 360f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(animationDuration, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = progressIndicatorAnimationId
    )

    // Center alignment keeps the 20 dp inner canvas inside the 32 dp outer one.
    Box(
        modifier = Modifier.wrapContentSize(),
        contentAlignment = Alignment.Center
    ) {
        Canvas(
            modifier = Modifier
                .size(SMIDimens.Icon.dp32)
                .padding(SMIDimens.Padding.dp2)
        ) {
            // A 270 degree sweep leaves a 90 degree gap, which is what makes the rotation visible;
            // the stroke width is given in pixels, not dp.
            drawArc(
                color = chatFeedBranding.progressIndicatorIconOuter,
                startAngle = degrees,
                sweepAngle = 270f,
                useCenter = false,
                style = Stroke(width = 8f, cap = StrokeCap.Square)
            )
        }
        Canvas(
            modifier = Modifier
                .size(SMIDimens.Icon.dp20)
                .padding(SMIDimens.Padding.dp2)
        ) {
            // A 180 degree sweep draws a half circle, shorter than the outer arc.
            drawArc(
                color = chatFeedBranding.progressIndicatorIconInner,
                startAngle = degreesOffset,
                sweepAngle = 180f,
                useCenter = false,
                style = Stroke(width = 8f, cap = StrokeCap.Square)
            )
        }
    }
}

@Preview
@ExcludeFromJacocoGeneratedReport
@Composable
private fun AnimatedProgressIndicatorPreview() {
    Surface(modifier = Modifier.wrapContentSize()) {
        // Uses the default 2500 ms duration.
        AnimatedProgressIndicator()
    }
}
