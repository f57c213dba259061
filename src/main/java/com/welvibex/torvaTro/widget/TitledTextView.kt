/*
 * A two-part label widget: a LinearLayout that inflates a title TextView and a value TextView into
 * itself and styles both from XML attributes. Callers then fill the value, and for FieldData the
 * title too, through the setters. Each ...OrHide setter first checks its input. When the input is
 * null, empty or (for numbers) out of range, it calls setVisible(false) and stops; otherwise it
 * writes the text and calls setVisible(true). The text and title properties read and write the two
 * TextViews directly.
 */
package com.welvibex.torvaTro.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.torvaTro.base.model.FieldData
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.toPriceString
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ViewTitledTextBinding
import java.math.BigDecimal
import java.math.RoundingMode

class TitledTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs) {

    private lateinit var viewBinding: ViewTitledTextBinding

    lateinit var titleTextView: TextView
    lateinit var valueTextView: TextView

    init {
        // initiateView must run first because initStyle writes to the lateinit titleTextView and
        // valueTextView, and reading them before they are assigned throws
        // UninitializedPropertyAccessException.
        initiateView()
        initStyle(attrs, defStyleAttr)
    }

    private fun initiateView() {
        // attachToParent is true, so the inflated layout is added as a child of this LinearLayout.
        viewBinding =
            ViewTitledTextBinding.inflate(LayoutInflater.from(context), this, true)
        titleTextView = viewBinding.title
        valueTextView = viewBinding.value
    }

    // Indices refer to the attributes of R.styleable.TitledTextView
    private fun initStyle(attrs: AttributeSet?, defStyleAttr: Int) {
        // Fallback typeface for either TextView whose font attribute is not set.
        val defFont = ResourcesCompat.getFont(context, R.font.nunito_regular_font_family)

        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.TitledTextView, defStyleAttr, 0)

        // Title attributes sit at indices 0 to 3 and value attributes at 4 to 8. Each is applied
        // only when present, so unset ones keep the layout's own styling.
        if (typedArray.hasValue(1)) {
            val fontId = typedArray.getResourceId(1, 0)
            titleTextView.typeface = ResourcesCompat.getFont(context, fontId)
        } else {
            titleTextView.typeface = defFont
        }

        if (typedArray.hasValue(2)) {
            titleTextView.setTextColor(
                typedArray.getColor(
                    2, 0
                )
            )
        }

        if (typedArray.hasValue(3)) {
            // getDimensionPixelSize already converts sp or dp to pixels, so the size is set in PX
            // to avoid scaling twice; for example, 14sp at a scale of 2 gives 28.
            titleTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, typedArray.getDimensionPixelSize(
                    3, 0
                ).toFloat()
            )
        }

        if (typedArray.hasValue(0)) {
            titleTextView.text = `$InternalALPlugin`.getStringTypedArray(typedArray, 0)
        }

        if (typedArray.hasValue(5)) {
            val fontId = typedArray.getResourceId(
                5,
                R.font.nunito_regular_font_family
            )
            valueTextView.typeface = ResourcesCompat.getFont(context, fontId)
        } else {
            valueTextView.typeface = defFont
        }

        if (typedArray.hasValue(7)) {
            valueTextView.setTextColor(
                typedArray.getColor(
                    7, 0
                )
            )
        }

        if (typedArray.hasValue(8)) {
            valueTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                typedArray.getDimensionPixelSize(8, 0)
                    .toFloat()
            )
        }

        if (typedArray.hasValue(4)) {
            valueTextView.text =
                `$InternalALPlugin`.getStringTypedArray(typedArray, 4)
        }

        if (typedArray.hasValue(6)) {
            valueTextView.gravity = typedArray.getInt(
                6,
                Gravity.END
            )
        }

        // A TypedArray comes from shared pooled storage; recycle returns it, and it must not be
        // read afterwards.
        typedArray.recycle()
    }


    /**
     * Null hides the view; otherwise the value shows as "true" or "false". The title is left
     * unchanged.
     */
    fun setBooleanOrHide(value: Boolean?) {
        if (value == null) {
            setVisible(false)
            return
        }

        text = value.toString()
        setVisible(true)
    }

    fun setStringOrHide(value: String?) {
        if (value.isNullOrEmpty()) {
            setVisible(false)
            return
        }

        text = value
        setVisible(true)
    }

    fun setNonZeroIntOrHide(value: Int?) {
        // A null value counts as 0, so null, zero and negative values all hide the view, while 7
        // shows as "7".
        if ((value ?: 0) <= 0) {
            setVisible(false)
            return
        }

        text = value.toString()
        setVisible(true)
    }

    /**
     * The title comes from fieldData. When convertFun is given, it maps the non-empty value to the
     * shown text; without it, the raw value is shown. The empty-string fallback inside the lambda
     * is never reached, because empty values take the hide branch.
     */
    fun setFieldStringOrHide(fieldData: FieldData<String?>?, convertFun: ((String) -> String)? = null) {
        if (fieldData?.`val`.isNullOrEmpty()) {
            setVisible(false)
        } else {
            title = fieldData?.title
            text = convertFun?.let { it(fieldData?.`val` ?: "") } ?: fieldData?.`val`
            setVisible(true)
        }
    }

    /**
     * Same check as setFieldStringOrHide, but the formatter is required and always receives the
     * non-empty value.
     */
    fun setFieldDateOrHide(fieldData: FieldData<String?>?, dateFormatFun: (String) -> String) {
        if (fieldData?.`val`.isNullOrEmpty()) {
            setVisible(false)
        } else {
            title = fieldData?.title
            text = fieldData?.`val`?.let { dateFormatFun(it) }
            setVisible(true)
        }
    }

    fun setFieldNumberOrHide(
        fieldData: FieldData<Number?>?,
        convertFun: ((Number) -> String)? = null
    ) {
        // Null or negative values hide the view; zero is shown.
        if (fieldData?.`val` == null || (fieldData?.`val`?.toDouble() ?: 0.0) < 0.0) {
            setVisible(false)
        } else {
            title = fieldData?.title.toString()
            text = convertFun?.let { it(fieldData?.`val`!!) } ?: fieldData?.`val`.toString()
            setVisible(true)
        }
    }

    fun setFieldNumberCurrencyOrHide(fieldData: FieldData<Number?>?, currency: String?) {
        if (fieldData?.`val` == null || (fieldData?.`val`?.toDouble() ?: 0.0) < 0.0) {
            setVisible(false)
        } else {
            title = fieldData?.title.toString()
            // Going through toString keeps the decimal digits as printed, then rounds half up to
            // two places, so 12.345 becomes 12.35 and 7 becomes 7.00. toPriceString then formats
            // the result with the currency, and the output is trimmed.
            val bigDecimalValue = BigDecimal(fieldData.`val`.toString()).setScale(2, RoundingMode.HALF_UP)
            text = (bigDecimalValue.toPriceString(currency)?.trim())
            setVisible(true)
        }
    }

    fun setFieldBooleanOrHide(
        fieldData: FieldData<Boolean?>?,
        convertFun: ((Boolean) -> String?)? = null
    ) {
        // Only null hides the view; false is shown. If convertFun returns null, the text falls
        // back to the value's own toString.
        if (fieldData?.`val` == null) {
            setVisible(false)
        } else {
            title = fieldData?.title.toString()
            text = convertFun?.let { it(fieldData?.`val`!!) } ?: fieldData?.`val`.toString()
            setVisible(true)
        }
    }

    /**
     * Text and title pass straight through to the two TextViews, so they reflect whatever the
     * setters or XML last wrote.
     */
    var text: CharSequence?
        get() = valueTextView.text
        set(value) {
            valueTextView.text = value
        }

    var title: CharSequence?
        get() {
            return titleTextView.text
        }
        set(value) {
            titleTextView.text = value
        }

}
