/*
 * Compound view that inflates `view_prm_feature` into itself and fills its icon and label from the
 * XML attributes of `PrmFeatureView`. The icon is drawn with a tint: the color given in XML, or
 * `slate_grey` by default.
 */
package com.welvibex.torvaTro.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.welvibex.qrcode.tocase.R

class PrmFeatureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val imageView: ImageView
    private val nameView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_prm_feature, this, true)

        imageView = findViewById(R.id.featureImage)
        nameView = findViewById(R.id.featureName)

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PrmFeatureView)
            // Attributes are read by index (0 icon, 1 name, 2 color). A resource id of 0 means no
            // icon was given, so the image is left unset.
            val iconId = typedArray.getResourceId(0, 0)
            val name = typedArray.getString(1)
            val iconColor = typedArray.getColor(2, ContextCompat.getColor(context, R.color.slate_grey))
            // Recycled right after reading, before the values are used.
            typedArray.recycle()

            if (iconId != 0) imageView.setImageDrawable(getTintedDrawable(iconId, iconColor))
            nameView.text = name
        }
    }

    private fun getTintedDrawable(drawableId: Int, tintColor: Int): Drawable {
        // `mutate()` gives this view its own drawable state, so the tint does not change other
        // users of the same drawable resource.
        val drawable = ContextCompat.getDrawable(context, drawableId)!!.mutate()
        DrawableCompat.setTint(drawable, tintColor)
        return drawable
    }
}
