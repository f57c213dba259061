package com.se.module.seeasylabel.helpers

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.se.module.seeasylabel.R

/**
 * The class helps to change default font on different view
 */
class FontHelpers {

    companion object {

        /**
         * [changeToIconFont] function changed Font for Icons
         * @param tv: Relate TextView
         */
        fun changeToIconFont(context: Context, tv: TextView) {
            // ResourcesCompat.getFont returns null when the font cannot be loaded, and a null
            // typeface puts the view back on its default font.
            val font = ResourcesCompat.getFont(context, R.font.se_icon)
            tv.typeface = font
        }

        /**
         * A null TextView is skipped, but the font is still loaded before the null check.
         */
        fun changeToNunitoExtaBold(context: Context, tv: TextView?) {
            val font = ResourcesCompat.getFont(context, R.font.nunito_extrabold)
            tv?.typeface = font
        }

        fun changeToNunitoExtaLight(context: Context, tv: TextView?) {
            val font = ResourcesCompat.getFont(context, R.font.nunito_extralight)
            tv?.typeface = font
        }
    }

}
