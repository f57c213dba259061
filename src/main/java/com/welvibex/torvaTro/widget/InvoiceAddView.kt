/*
 * A frame that inflates a label and an image and shows the label only when the frame is clearly
 * wider than tall. setEnabled passes its state on to the image.
 */
package com.welvibex.torvaTro.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import com.welvibex.qrcode.tocase.R

class InvoiceAddView : FrameLayout {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributes: AttributeSet?) : this(context, attributes, 0)

    /**
     * The shorter constructors chain here, so textView and image are always assigned before
     * setEnabled or onMeasure can use them.
     */
    constructor(context: Context, attributes: AttributeSet?, defStyle: Int) : super(context, attributes, defStyle) {
        LayoutInflater.from(context).inflate(R.layout.view_invoice_add, this, true)
        textView = findViewById(R.id.text)
        image = findViewById(R.id.image)
    }

    private val textView: View
    private val image: ImageView

    /**
     * The child image does not take the parent's enabled flag by itself, so it is set here to keep
     * the image's state-dependent look in step.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        image.isEnabled = enabled
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The label is shown only when the view is wide enough, then measured again
        val ratio = measuredWidth.toFloat() / measuredHeight.toFloat()
        // For example, 240x160 gives 1.5 and shows the label, while 160x160 gives 1.0 and hides
        // it. The second measure runs only when visibility actually flips.
        if (ratio > 1.2f) {
            if (textView.visibility == View.GONE) {
                textView.isVisible = true
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        } else {
            if (textView.visibility == View.VISIBLE) {
                textView.isVisible = false
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        }

    }
}
