package com.se.module.seopportunities.ui.composables

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView

/**
 * Functional component that is used to determine when keyboard is opened or closed.
 * The keyboard counts as visible when it covers more than 15% of the root view height.
 */
@Composable
internal fun KeyboardAware(content: @Composable (Boolean) -> Unit) {
    val view = LocalView.current
    val viewTreeObserver = view.viewTreeObserver
    // Remembered across recompositions; reads false until the first global layout pass runs the
    // listener.
    val state = remember { mutableStateOf(false) }

    // Keyed on the observer so a replaced observer gets a fresh listener, and removal happens on
    // the same observer it was added to.
    DisposableEffect(viewTreeObserver) {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val outRect = Rect()
            view.getWindowVisibleDisplayFrame(outRect)

            val rootHeight = view.rootView.height
            // Height hidden below the visible frame, e.g. root 2000, bottom 1400: 600 > 300, so
            // visible.
            state.value = rootHeight - outRect.bottom > rootHeight * 0.15
        }
        viewTreeObserver.addOnGlobalLayoutListener(listener)
        onDispose {
            viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }

    content(state.value)
}
