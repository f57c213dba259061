/*
 * Custom button built on a LinearLayout that inflates a text, icon and progress layout and styles
 * it from XML attributes. The init block reads the attributes once, routing several of them
 * through the public setters so XML and code take the same path. Background selector and text
 * colour come from setPrimary, while setColor and setImage share the stored colour and image so
 * each can reapply the other's tint. showProgress and hideProgress swap the icon for a spinner,
 * restoring the icon only when an image was set.
 */
package com.welvibex.torvaTro.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ViewIconedButtonBinding

class IconedButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var viewBinding: ViewIconedButtonBinding

    private var isPrimary = false

    /**
     * Explicit colour override for text and icon; null falls back to the primary-dependent default
     * in getColor.
     */
    private var colorId: Int? = null
    /**
     * Last image set, kept so setColor can re-tint it and hideProgress knows whether to reshow the
     * icon.
     */
    private var imageId: Int? = null
    /**
     * Last selector applied by setPrimary, compared so an unchanged background is not set again.
     */
    private var selectorId: Int? = null

    init {
        viewBinding = ViewIconedButtonBinding.inflate(LayoutInflater.from(context), this, true)
        // The icon stays hidden until setImage is called.
        viewBinding.btnIcon.gone()
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.IconedButton)

        // Numeric indices below are positions within R.styleable.IconedButton
        setPrimary(attributes.getBoolean(11, false))

        attributes.getResourceOrNull(3)?.let {
            `$InternalALPlugin`.setText(viewBinding.btnText, it)
        }
        // The same index is read again as a string, so a non-empty value replaces the text set
        // just above.
        attributes.getStringOrNull(3)
            ?.let { viewBinding.btnText.text = it }
        attributes.getResourceOrNull(2)?.let { setImage(it) }
        attributes.getResourceOrNull(0)?.let { setColor(it) }
        attributes.getResourceOrNull(6)?.let {
            // Runs after setPrimary, so a custom background replaces the selector chosen there.
            setCustomBackground(it)
        }
        attributes.getResourceOrNull(5)?.let {
            viewBinding.root.background.colorFilter = PorterDuffColorFilter(context.getColor(it), PorterDuff.Mode.SRC)
        }
        viewBinding.root.gravity = attributes.getInt(1, Gravity.CENTER)

        attributes.getResourceOrNull(13)?.let {
            // Padding applies only when index 13 holds a dimension resource; that gives the left
            // value, and the other sides default to 0.
            setCustomPadding(
                attributes.resources.getDimensionPixelSize(it),
                attributes.getDimensionPixelSize(15, 0),
                attributes.getDimensionPixelSize(14, 0),
                attributes.getDimensionPixelSize(12, 0)
            )
        }

        attributes.getResourceOrNull(10)?.let {
            viewBinding.btnText.setTextSize(TypedValue.COMPLEX_UNIT_PX, attributes.resources.getDimension(it))
        }
        attributes.getResourceOrNull(9)?.let {
            viewBinding.btnText.setLineSpacing(attributes.resources.getDimension(it), 1f)
        }
        `$InternalALPlugin`.getStringTypedArray(attributes, 8)?.let {
            viewBinding.btnText.typeface =
                Typeface.create(it, Typeface.NORMAL)
        }
        // Index 7 is read after index 0, so when both are set this colour wins.
        attributes.getResourceOrNull(7)?.let {
            setColor(it)
        }
        // Recycle last; no attribute may be read after this.
        attributes.recycle()
    }

    // if false - button will be white, if true - button will be blue
    // if both primary and isBrick are false - button will be white
    fun setPrimary(isPrimary: Boolean, isBrick: Boolean? = false) {
        // change button background
        this.isPrimary = isPrimary
        val background = when {
            isPrimary -> R.drawable.selector_blue_button
            isBrick == true -> R.drawable.selector_gray_button
            else -> R.drawable.selector_white_button
        }
        if (selectorId != background) {
            selectorId = background
            viewBinding.root.setBackgroundResource(background)
        }
        viewBinding.btnText.setTextColor(ContextCompat.getColor(context, getColor()))
    }

    /**
     * Re-running setPrimary updates the text colour; isBrick defaults to false, so a gray brick
     * button turns white unless isBrick is passed again.
     */
    fun setColor(@ColorRes colorId: Int?, isBrick: Boolean? = false) {
        this.colorId = colorId
        setPrimary(isPrimary, isBrick)

        // update image color
        imageId?.let { setImage(it) }
    }

    fun setImage(@DrawableRes resId: Int) {
        this.imageId = resId
        viewBinding.btnIcon.visible()
        viewBinding.btnIcon.setImageResource(resId)
        viewBinding.btnIcon.setColorFilter(
            ContextCompat.getColor(context, getColor()),
            PorterDuff.Mode.SRC_IN
        )
    }

    fun showProgress() {
        viewBinding.progress.visible()
        viewBinding.btnIcon.gone()
    }

    fun hideProgress() {
        viewBinding.progress.gone()
        imageId?.let {
            viewBinding.btnIcon.visible()
        }
    }

    fun setText(text: String) = viewBinding.btnText.setText(text)

    private fun setCustomBackground(customBackgroundRes: Int) {
        viewBinding.root.setBackgroundResource(customBackgroundRes)
    }

    fun setCustomPadding(left: Int, top: Int, right: Int, bottom: Int) {
        viewBinding.root.setPadding(left, top, right, bottom)
    }

    @ColorRes
    private fun getColor(): Int {
        // Example: with colorId null, a primary button gets white and a non-primary one gets
        // dark_sky_blue.
        return when {
            colorId != null -> colorId!!
            isPrimary -> R.color.white
            else -> R.color.dark_sky_blue
        }
    }

    // Helper function to get a resource ID or null
    private fun TypedArray.getResourceOrNull(index: Int): Int? {
        // 0 is never a valid resource id, so it marks an unset attribute.
        val resourceId = getResourceId(index, 0)
        return if (resourceId != 0) resourceId else null
    }

    // Helper function to get a string or null
    private fun TypedArray.getStringOrNull(index: Int): String? {
        val string = `$InternalALPlugin`.getStringTypedArray(this, index)
        return if (!string.isNullOrEmpty()) string else null
    }
}
