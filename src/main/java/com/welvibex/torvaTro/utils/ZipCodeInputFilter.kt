package com.welvibex.torvaTro.utils

import android.text.InputFilter
import android.text.Spanned

/** Postal codes: letters, digits, spaces and dashes; anything else typed is dropped. */
class ZipCodeInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        val kept = source.subSequence(start, end).filter { it.isLetterOrDigit() || it == ' ' || it == '-' }
        return if (kept.length == end - start) null else kept
    }
}
