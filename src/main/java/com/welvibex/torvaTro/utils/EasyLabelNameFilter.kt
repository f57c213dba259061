package com.welvibex.torvaTro.utils

import android.text.InputFilter
import android.text.Spanned

/** Label project names: letters, digits, spaces and - _ . ( ); anything else typed is dropped. */
class EasyLabelNameFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        val kept = source.subSequence(start, end).filter { it.isLetterOrDigit() || it in " -_.()" }
        return if (kept.length == end - start) null else kept
    }
}
