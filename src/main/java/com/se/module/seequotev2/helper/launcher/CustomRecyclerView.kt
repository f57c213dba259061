/*
 * A RecyclerView that withholds touches from its items while the configuration screen's
 * isInternetAvailable flag is false, rereading the flag on each event. It shows a short No
 * Internet Connection toast for quick taps. Once the down event is intercepted, the rest of the
 * gesture reaches onTouchEvent.
 */
package com.se.module.seequotev2.helper.launcher

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.se.module.seequotev2.helper.showShortToast
import com.se.module.seequotev2.view.activity.SEEQuotev2ProjectConfigurationScreen

class CustomRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        val isNetworkAvailable = SEEQuotev2ProjectConfigurationScreen.isInternetAvailable
        if (!isNetworkAvailable) {
            // A tap counts only when ACTION_UP comes less than 100 ms after the down: down at 1000
            // and up at 1080 shows the toast, while a 150 ms press does not.
            if (ev != null && (ev.eventTime - ev.downTime < 100) && ev.action == MotionEvent.ACTION_UP) {
                showShortToast("No Internet Connection!", context)
            }
        }
        return !isNetworkAvailable
    }

    /**
     * Once the down event has been intercepted while offline, the rest of the gesture arrives here.
     */
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        if (!SEEQuotev2ProjectConfigurationScreen.isInternetAvailable) {
            if (e != null && (e.eventTime - e.downTime < 100) && e.action == MotionEvent.ACTION_UP) {
                showShortToast("No Internet Connection!", context)
            }
        }
        // Offline gestures still go through RecyclerView's own touch handling, so the list can
        // scroll while its items receive no touches.
        return super.onTouchEvent(e)
    }
}
