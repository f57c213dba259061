/*
 * Throttles clicks by running an action only when more than minClickInterval milliseconds of
 * uptime have passed since the previous attempt, and offers a View.OnClickListener that goes
 * through the same bus.
 */
package com.welvibex.torvaTro.utils

import android.os.SystemClock
import android.view.View

/**
 * A Bus class for prevention of quick click in UI elements.
 * @param minClickInterval minimum elapsed time between two clicks.
 */
class ClickBus(private val minClickInterval: Long = 500L) {

    private var lastClickTime: Long = 0

    /**
     * A null listener still uses up the click slot, and the listener's return value is discarded.
     */
    fun <T, R> proposeClick(value: T, listener: ((T) -> R)?) = proceedIfPossible {
        listener?.invoke(value)
    }

    fun proposeClick(body: () -> Unit) = proceedIfPossible(body)

    private fun proceedIfPossible(body: () -> Unit) {
        val currentTime = SystemClock.uptimeMillis()
        val intervalPassed = currentTime - lastClickTime
        // The time is stored even for rejected clicks, so with 500 ms, clicks at 1000, 1400 and
        // 1800 run only the first.
        lastClickTime = currentTime
        if (intervalPassed > minClickInterval) {
            body()
        }
    }

    class ClickCanListener(private val clickBus: ClickBus, private val body: () -> Unit) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            clickBus.proposeClick {
                body()
            }
        }
    }

}
