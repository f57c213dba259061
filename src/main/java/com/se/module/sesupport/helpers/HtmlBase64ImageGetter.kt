package com.se.module.sesupport.helpers

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.util.Base64

import com.se.module.sesupport.SESupportModule

import kotlin.math.roundToInt

/**
 * Custom [Html.ImageGetter] implementation that decodes base64 encoded image content within HTML
 * and returns a scaled [BitmapDrawable], ensuring the image respects the provided [viewMaxWidth]
 * and uses a 16dp starting/ending margin (unless an explicit width is provided).
 *
 * Usage:
 * ```
 * val html = "<p> some text </p>\n<img src=\"data:image/png;base64,iX+l...\"/>"
 * val spanned: Spanned = HtmlCompat.fromHtml(html, FROM_HTML_MODE_LEGACY, HtmlBase64ImageGetter(), null)
 * ```
 *
 * @param viewMaxWidth Optional pixel width indicating the maximum allowed image width. If not set,
 * the device width minus 32dp ensures the field with a 16dp margin will not overflow.
 */
internal class HtmlBase64ImageGetter(
    private val viewMaxWidth: Int? = null
) : Html.ImageGetter {

    override fun getDrawable(source: String): Drawable? {
        try {
            // Until the module instance holds an app context, every image is skipped.
            val context = SESupportModule.instance?.appContext ?: run {
                SESupportLog.warn("Module context is null during HTML image parsing: $source")
                return null
            }

            // Everything after the first "base64," is decoded. Without that marker, the whole
            // source is decoded. Invalid base64 throws and is caught below.
            val imageBytes = Base64.decode(source.substringAfter("base64,"), Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size) ?: run {
                SESupportLog.warn("Bitmap is null during HTML image parsing: $source")
                return null
            }

            // A non-positive width counts as unset. The fallback leaves a 16dp margin on each
            // side. For example, 1080 px at density 2.75 gives 1080 - 88 = 992 px.
            val availableWidth = viewMaxWidth?.takeIf { it > 0 }
                ?: (context.resources.displayMetrics.widthPixels - dpToPx(context, 32))

            val drawable = BitmapDrawable(context.resources, bitmap)
            if (drawable.intrinsicWidth > availableWidth) {
                // Only wider images are shrunk, keeping the aspect ratio. For example, 2000x1000
                // into 992 px gives a ratio of about 2.016 and a height of 496.
                val ratio = drawable.intrinsicWidth.toFloat() / availableWidth.toFloat()
                val scaledHeight = (drawable.intrinsicHeight / ratio).toInt()
                drawable.setBounds(0, 0, availableWidth, scaledHeight)
            } else {
                // Narrower images keep their intrinsic size and are never enlarged.
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            }
            return drawable
        } catch (ex: Exception) {
            SESupportLog.warn("Exception $ex during HTML image parsing: $source")
            return null
        }
    }

    private fun dpToPx(context: Context, dp: Int): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density).roundToInt()
    }
}
