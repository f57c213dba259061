/*
 * Wraps a click handler and drops any click that comes within 500 ms of the previous click,
 * measured with SystemClock uptime.
 */
package com.welvibex.torvaTro.utils

import android.os.SystemClock
import android.view.View

class SingleClickListener(private val clickListener: (view: View) -> Unit) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTime: Long = SystemClock.uptimeMillis()
        val elapsedTime: Long = currentTime - lastClickTime
        // The timestamp updates even for dropped clicks. Taps at t, t+300 and t+900 ms fire, drop
        // and fire, since the last gap is 600 ms.
        lastClickTime = currentTime
        if (elapsedTime <= MIN_CLICK_INTERVAL) {
            return
        }
        clickListener.invoke(view)
    }

    private var lastClickTime: Long = 0

    private val MIN_CLICK_INTERVAL: Long = 500
}
