/*
 * Scales the whole view with pinch gestures. The detector's onScale passes each step to
 * setCurrentZoom, which clamps it between 1x and maxZoom and sets scaleX and scaleY.
 */
package com.se.module.seelectricianrewards.utils

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/** An image view that zooms with a pinch, between 1x and [maxZoom]. */
class SEElectricianRewardsZoomableImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    var maxZoom = 3f
    private var currentZoom = 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Steps compound: at 1.5 with a factor of 2.5, the result 3.75 is clamped to 3.
            setCurrentZoom(currentZoom * detector.scaleFactor)
            return true
        }
    })

    fun setCurrentZoom(zoom: Float) {
        // Throws if maxZoom is below 1; a lowered maxZoom takes effect only on the next call.
        currentZoom = zoom.coerceIn(1f, maxZoom)
        scaleX = currentZoom
        scaleY = currentZoom
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        return true
    }
}
