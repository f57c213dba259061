/*
 * One-time swipe hint row: a foreground layer can be dragged left, and dragging it past half its
 * width slides it away and collapses the view, after which a boolean in default SharedPreferences
 * marks the hint done. The key is built from the Sydalio string for the messageId attribute; when
 * that string is blank no key exists, so the hint never counts as completed. isCompleted gates
 * proposeToBeVisible, reveal and hide, so once the flag is stored all three do nothing.
 */
package com.welvibex.torvaTro.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.preference.PreferenceManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R

class SwipeToDeleteHintView @JvmOverloads constructor(context: Context,
                                                      attrs: AttributeSet? = null,
                                                      defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * X of the last ACTION_DOWN, used as the drag origin; reset to 0 when the gesture ends.
     */
    private var touchX = 0f
    private val sharedPrefsKey: String?

    private val foregroundView: View

    init {
        if (!isInEditMode) {
            val layoutInflater = LayoutInflater.from(context)
            layoutInflater.inflate(R.layout.view_swipe_delete_hint, this, true)
            // Relies on the inflated layout putting the foreground at child index 1, with its text
            // view also at child index 1.
            foregroundView = getChildAt(1) as ViewGroup

            val customViewAttributes = context.obtainStyledAttributes(attrs, R.styleable.SwipeToDeleteHintView, 0, 0)
            val id = customViewAttributes.getResourceId(R.styleable.SwipeToDeleteHintView_messageId, -1)
            // The attribute may hold a resource reference, whose entry name is used, or a plain
            // string used as is; the message attribute below is read the same way.
            val tutorialId = if (id == -1) customViewAttributes.getString(R.styleable.SwipeToDeleteHintView_messageId) else customViewAttributes.resources.getResourceEntryName(id)
            val msg = Sydalio.getString(tutorialId, "")

            val msgId = customViewAttributes.getResourceId(R.styleable.SwipeToDeleteHintView_message, -1)
            val key = if (msgId == -1) customViewAttributes.getString(R.styleable.SwipeToDeleteHintView_message) else customViewAttributes.resources.getResourceEntryName(msgId)
            val message = Sydalio.getString(key, "")

            customViewAttributes.recycle()

            val foregroundTextView = foregroundView.getChildAt(1) as TextView
            Sydalio.setText(foregroundTextView, message)

            // A view already marked completed starts out hidden.
            if (!msg.isNullOrBlank()) {
                sharedPrefsKey = "swipe_to_delete_hint_view_${msg}_completed"

                if (isCompleted()) {
                    setVisible(false)
                }
            } else {
                sharedPrefsKey = null
            }

        } else {
            // Layout previews skip inflation and preferences, and the view itself serves as the
            // foreground.
            sharedPrefsKey = null
            foregroundView = this
        }
    }

    private fun isCompleted(): Boolean {
        return if (sharedPrefsKey != null) {
            PreferenceManager.getDefaultSharedPreferences(context).getBoolean(sharedPrefsKey, false)
        } else false
    }

    fun proposeToBeVisible() {
        if (!isCompleted()) {
            setVisible(true)
        }
    }

    /**
     * Every event is consumed. Only leftward drags move the foreground: after a down at x=300, a
     * move to x=200 gives translation -100, while a move to x=350 would give 50, which is clamped
     * to 0.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchX = event.x
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val diffX = touchX - event.x
                val translationX = -diffX

                foregroundView.translationX = if (translationX < 0) translationX else 0f
                return true
            }
            MotionEvent.ACTION_UP -> {
                val translation = foregroundView.translationX
                // Past half the width, e.g. beyond -200 px on a 400 px wide view, the hint is
                // dismissed; otherwise it snaps back.
                if (Math.abs(translation) > foregroundView.width / 2) {
                    animateDisappear()
                } else {
                    animateBackward()
                }
                touchX = 0f
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                animateBackward()
                touchX = 0f
                return true
            }
        }
        return true
    }

    private fun animateBackward() {
        val translation = foregroundView.translationX
        // Duration scales with the distance covered: a -100 translation on a 400 px view gives
        // 0.25, so 100 ms.
        val animationSpeedX = Math.abs(translation / foregroundView.width)
        ObjectAnimator.ofFloat(foregroundView, "translationX", translation, 0f).apply {
            duration = (400 * animationSpeedX).toLong()
        }.start()
    }

    private fun animateDisappear() {
        val translation = foregroundView.translationX

        val animationSpeedX = Math.abs(translation / foregroundView.width)
        // Slides the foreground fully off the left edge, and only then collapses the view via
        // hide.
        ObjectAnimator.ofFloat(foregroundView, "translationX", translation, -foregroundView.width.toFloat()).apply {
            duration = (400 * animationSpeedX).toLong()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    hide()
                }
            })
        }.start()
    }

    fun reveal() {
        if (!isCompleted()) {
            // Nudges the foreground 500 px left and back over one second to demonstrate the
            // gesture.
            ObjectAnimator.ofFloat(foregroundView, "translationX", 0f, -500f, 0f).apply {
                duration = 1000
            }.start()
        }
    }

    fun hide() {
        if (!isCompleted()) {
            ValueAnimator.ofInt(height, 0).apply {
                addUpdateListener {
                    val anim = it as ValueAnimator
                    val animValue = anim.animatedValue as Int
                    // Reassigning layoutParams makes the new height take effect on each frame.
                    layoutParams.height = animValue
                    layoutParams = layoutParams
                }

                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        // The completed flag is saved only after the collapse finishes, and only
                        // when a key exists.
                        sharedPrefsKey?.let { key ->
                            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, true).apply()
                        }
                        this@SwipeToDeleteHintView.setVisible(false)
                    }
                })
                duration = 600
            }.start()
        }
    }

}
