/*
 * Rejects any edit that would insert a character listed in exclude.
 */
package com.welvibex.torvaTro.utils

import android.text.InputFilter
import android.text.Spanned

class SymbolsInputFilter(val exclude: String) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Empty text drops the whole inserted range, so pasting "ab#" with '#' excluded inserts
        // nothing; null keeps the input unchanged.
        return if ((start until end).map { source[it] }
                .any { exclude.contains(it) })
            ""
        else
            null
    }
}
