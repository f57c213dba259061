/*
 * A ConstraintLayout that withholds every touch from its children while the configuration screen's
 * isInternetAvailable flag is false; the flag is reread on each intercept.
 */
package com.se.module.seequotev2.helper.launcher

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.se.module.seequotev2.view.activity.SEEQuotev2ProjectConfigurationScreen

class CustomConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Returning true claims the gesture for this layout, so no child sees it while offline.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        val isNetworkAvailable = SEEQuotev2ProjectConfigurationScreen.isInternetAvailable
        return !isNetworkAvailable
    }
}
