/*
 * Shows a banner made of an optional icon and a text line, inflated from BannerViewBinding into
 * this ConstraintLayout. On creation, init reads the banner_text, banner_icon and
 * banner_background_color XML attributes and passes them through the same text property and
 * setIcon that callers use later. The background falls back to the banner_yellow colour resource
 * when no colour attribute is set.
 */
package com.welvibex.torvaTro.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.BannerViewBinding

class BannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated views become children of this layout. This must be
     * declared before init, because init reads it through text and setIcon.
     */
    private val binding = BannerViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.BannerView).apply {
            text = `$InternalALPlugin`.getStringTypedArray(this, R.styleable.BannerView_banner_text)
            // TypedArray.getDrawable returns a Drawable or null, so this calls the Drawable
            // overload, and a missing attribute hides the icon.
            setIcon(getDrawable(R.styleable.BannerView_banner_icon))
            setBackgroundColor(getColor(R.styleable.BannerView_banner_background_color, ContextCompat.getColor(context, R.color.banner_yellow)))
            // Every read from the TypedArray must happen before this call.
            recycle()
        }
    }

    /**
     * The getter never yields null because it stringifies the TextView's current text, even after
     * null was set.
     */
    var text: String?
        get() = binding.textBannerView.text.toString()
        set(value) { binding.textBannerView.text = value }

    /**
     * This overload takes a drawable resource id. Null hides the view but keeps the previous image
     * in it.
     */
    fun setIcon(drawable: Int?) {
        if(drawable != null){
            binding.iconImageView.setImageDrawable(ContextCompat.getDrawable(context, drawable))
            binding.iconImageView.setVisible(true)
        }else{
            binding.iconImageView.setVisible(false)
        }
    }

    fun setIcon(drawable: Drawable?) {
        if(drawable != null){
            binding.iconImageView.setVisible(true)
            binding.iconImageView.setImageDrawable(drawable)
        }else{
            binding.iconImageView.setVisible(false)
        }
    }

    /**
     * End ellipsizing is always turned on here, so text beyond the line limit ends with an
     * ellipsis.
     */
    fun setMaxLines(lines: Int){
        binding.textBannerView.maxLines = lines
        binding.textBannerView.ellipsize = TextUtils.TruncateAt.END
    }

    fun setText(@StringRes value: Int) {
        binding.textBannerView.text = `$InternalALPlugin`.getStringNoDefaultValue(context, value)
    }
}
