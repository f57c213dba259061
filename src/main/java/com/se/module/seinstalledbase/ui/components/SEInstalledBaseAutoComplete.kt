package com.se.module.seinstalledbase.ui.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.se.module.seinstalledbase.R

/**
 * A custom AppCompatAutoCompleteTextView that adds a clear button to the right side of the text view.
 * When the user clicks the clear button, the text view will be cleared.
 */
class SEInstalledBaseAutoComplete : AppCompatAutoCompleteTextView {
    private val defaultClearListener = OnClearListener { setText("") }
    private var onClearListener: OnClearListener = defaultClearListener
    private var imgClearButton: Drawable?
    private var justCleared = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    init {
        imgClearButton = AppCompatResources.getDrawable(context, R.drawable.ic_close_gray_small)
        this.init()
    }

    fun init() {
        setCompoundDrawablesWithIntrinsicBounds(null, null, imgClearButton, null)
        setOnTouchListener { _, event ->
            if (compoundDrawables[2] == null) {
                return@setOnTouchListener false
            }
            if (event.action != MotionEvent.ACTION_UP) {
                return@setOnTouchListener false
            }
            // The hit area is the strip from the icon's left edge to the padding. Example: width
            // 400, paddingRight 16, icon width 24 gives x > 360.
            if (event.x > width - paddingRight - imgClearButton!!.intrinsicWidth) {
                onClearListener.onClear()
                justCleared = true
            }
            // Returning false lets the text view still handle the touch normally, for example
            // placing the cursor.
            false
        }
    }

    /**
     * Setter to set an icon for the clear button.
     */
    fun setImgClearButton(imgClearButton: Drawable) {
        // The new icon is shown only on the next showClearButton call.
        this.imgClearButton = imgClearButton
    }

    /**
     * Setter to set a listener for the clear action.
     */
    fun setOnClearListener(clearListener: OnClearListener) {
        onClearListener = clearListener
    }

    /**
     * Hides the clear button.
     */
    fun hideClearButton() {
        setCompoundDrawables(null, null, null, null)
    }

    /**
     * Shows the clear button.
     */
    fun showClearButton() {
        setCompoundDrawablesWithIntrinsicBounds(null, null, imgClearButton, null)
    }

    fun interface OnClearListener {
        fun onClear()
    }
}
