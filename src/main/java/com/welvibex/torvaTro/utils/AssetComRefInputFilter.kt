/*
 * Limits entered text to letters, digits, space and - _ . / ( ) , + * #. Input that fully matches
 * is accepted unchanged. Otherwise every run of other characters is removed before the text is
 * inserted.
 */
package com.welvibex.torvaTro.utils

import android.text.InputFilter
import android.text.Spanned

class AssetComRefInputFilter : InputFilter {

    companion object {
        val COM_REF_REGEX = Regex("^[a-zA-Z\\d\\-_./(),+*# ]+")
        val COM_REF_REPLACE_REGEX = Regex("[^a-zA-Z\\d\\-_./(),+*# ]+")
    }

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        if (source.isEmpty()) {
            return source
        }
        val newValueString = source.toString()
        return when {
            COM_REF_REGEX.matches(newValueString) -> source
            else -> source.replace(COM_REF_REPLACE_REGEX, "")
        }
    }

}
