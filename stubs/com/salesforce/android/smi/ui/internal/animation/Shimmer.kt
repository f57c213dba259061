// Stand-in for the in-app messaging SDK's loading shimmer (the SDK is not served here): a background whose alpha pulses.
package com.salesforce.android.smi.ui.internal.animation

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

fun Modifier.shimmerBackground(color: Color, shape: Shape = RectangleShape): Modifier = composed {
    val alpha by rememberInfiniteTransition(label = "shimmer").animateFloat(0.4f, 1f, infiniteRepeatable(tween(800), RepeatMode.Reverse), label = "alpha")
    background(color.copy(alpha = color.alpha * alpha), shape)
}
