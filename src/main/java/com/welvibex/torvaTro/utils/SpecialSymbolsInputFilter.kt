/*
 * Input filter that removes every percent sign and double quote from entered text, so "a%b\""
 * becomes "ab".
 */
package com.welvibex.torvaTro.utils

import android.text.InputFilter
import android.text.Spanned
import kotlin.text.Regex

class SpecialSymbolsInputFilter : InputFilter {

    companion object{
        private val SPECIAL_CHARACTERS_REGEX = "[%\"]".toRegex()
    }
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence {
        // When nothing matches, the source is returned unchanged.
        return if (SPECIAL_CHARACTERS_REGEX.containsMatchIn(source)) source.replace(SPECIAL_CHARACTERS_REGEX, "") else source
    }
}
