/*
 * Waits for the next pointer event and marks every change in it as consumed.
 */
package com.se.module.seopportunities.ui.screens.details

import androidx.compose.ui.input.pointer.AwaitPointerEventScope

internal suspend fun AwaitPointerEventScope.consumeNextPointerEvent() {
    val event = awaitPointerEvent()
    event.changes.forEach { change ->
        change.consume()
    }
}
