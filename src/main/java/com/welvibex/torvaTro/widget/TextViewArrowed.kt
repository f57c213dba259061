/*
 * Builds a row from an inflated layout holding a main text, a secondary hint view and a right
 * arrow icon, styled from XML attributes at construction. One hint string serves two places: while
 * the main text is empty it becomes that view's own hint in the title color and the hint view is
 * gone; otherwise it fills the hint view in the hint color. updateHint makes that choice and runs
 * after init, setTitle and setHint.
 */
package com.welvibex.torvaTro.widget

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.torvaTro.utils.afterTextChanged
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ViewArrowTextViewBinding

class TextViewArrowed @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs) {
    private lateinit var viewBinding: ViewArrowTextViewBinding
    private var requiredField: Boolean = false
    lateinit var tvHint: TextView
    private lateinit var titleTextView: TextView
    /**
     * Color for the hint while it sits inside the empty main text; it is set only from styleable
     * index 8, so it stays 0 otherwise.
     */
    private var titleColor: Int = 0
    private var hintColor: Int = 0
    /**
     * Plain hint string that both spanned hint variants are built from; it must be assigned before
     * updateHint runs.
     */
    private lateinit var hintText: String

    init {
        // The views must be bound first, since initStyle writes into titleTextView and ends with
        // updateHint.
        initiateView()
        initStyle(attrs, defStyleAttr)
    }

    /**
     * Text set directly on the returned view does not move the hint, because updateHint runs only
     * from init, setTitle and setHint.
     */
    fun getMainText(): TextView {
        return viewBinding.mainText
    }

    private fun initiateView() {
        viewBinding =
            ViewArrowTextViewBinding.inflate(LayoutInflater.from(context), this, true)
        titleTextView = viewBinding.mainText
        tvHint = viewBinding.tvHint
    }

    private fun initStyle(attrs: AttributeSet?, defStyleAttr: Int) {
        val font = ResourcesCompat.getFont(context, R.font.roboto_regular)
        val array = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.hint))
        // A missing android:hint becomes an empty string, so the lateinit hintText is always
        // assigned here.
        hintText = `$InternalALPlugin`.getStringTypedArray(array, 0) ?: ""
        array.recycle()
        // Indices refer to the attributes of R.styleable.TextViewArrowed
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.TextViewArrowed, defStyleAttr, 0)
        if (typedArray.hasValue(5)) {
            requiredField =
                typedArray.getBoolean(5, false)
        }
        // A font from index 6 overrides the default Roboto regular font loaded above.
        if (typedArray.hasValue(6)) {
            val themeFontId =
                typedArray.getResourceId(6, 0)
            val themeFont = ResourcesCompat.getFont(context, themeFontId)
            titleTextView.typeface = themeFont
        } else {
            titleTextView.typeface = font
        }


        if (typedArray.hasValue(8)) {
            titleTextView.setTextColor(
                typedArray.getColor(
                    8, Color.TRANSPARENT
                )
            )
            titleColor = typedArray.getColor(8, Color.BLACK)


        }

        if (typedArray.hasValue(9)) {
            titleTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                typedArray.getDimensionPixelSize(9, 0)
                    .toFloat()
            )
        }

        if (typedArray.hasValue(7)) {
            titleTextView.text =
                `$InternalALPlugin`.getStringTypedArray(typedArray, 7)
        }

        if (typedArray.hasValue(3)) {
            hintColor =
                typedArray.getColor(3, Color.GRAY)
        }

        // Runs after the title text from index 7 is set, so a title given in XML puts the hint in
        // the hint view from the start.
        updateHint()

        typedArray.recycle()


    }


    fun setTitle(title: String) {
        titleTextView.text = title
        updateHint()
    }

    fun getTitle(): String {
        return titleTextView.text?.trim().toString()

    }

    fun getHint(): String {
        return tvHint.text?.trim().toString()
    }

    fun setHint(hint: String) {
        hintText = hint
        // This raw text is replaced right away by updateHint, either with a spanned copy or with
        // null.
        tvHint.text = hint
        updateHint()
    }

    private fun updateHint() {
        if (titleTextView.text?.length == 0) {
            tvHint.text = null
            titleTextView.hint = getHintText(titleColor)
            tvHint.gone()
        } else {
            tvHint.text = getHintText(hintColor)
            titleTextView.hint = null
            tvHint.visible()
        }
    }

    /**
     * For hint "Name" on a required field the result is "Name * ": characters 0..4 take the given
     * color and 4..7, the three appended characters, are red.
     */
    private fun getHintText(color:Int): SpannableStringBuilder {
        val hintSpannableBuilder = SpannableStringBuilder(hintText)
        val fieldHintSpan = ForegroundColorSpan(color)
        hintSpannableBuilder.setSpan(
            fieldHintSpan,
            0,
            hintText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        if (requiredField) {
            hintSpannableBuilder.append(" * ")
            val redSpan = ForegroundColorSpan(Color.RED)
            hintSpannableBuilder.setSpan(
                redSpan,
                hintText.length,
                hintText.length + 3,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return hintSpannableBuilder
    }

    fun setTextColor(color: Int) {
        titleTextView.setTextColor(color)
    }


    override fun setEnabled(enabled: Boolean) {
        titleTextView.isEnabled = enabled
    }

    fun hideArrow(value: Boolean) {
        if (value) viewBinding.rightArrowIcon.gone()
        else viewBinding.rightArrowIcon.visible()
    }

    var enabledListener: ((Boolean) -> Unit)? = null

    fun afterTextChanged(listener: (Editable) -> Unit) {
        // The value from the extension is asserted non-null before it reaches the listener.
        titleTextView.afterTextChanged { listener(it!!) }
    }
}
