/*
 * Opens a pointer-event scope and consumes one incoming event, then returns.
 */
package com.se.module.seopportunities.ui.screens.details

import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.consumePointerEvents() {
    awaitPointerEventScope {
        consumeNextPointerEvent()
    }
}
