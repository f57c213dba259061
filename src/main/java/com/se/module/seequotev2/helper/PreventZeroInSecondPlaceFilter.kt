package com.se.module.seequotev2.helper

import android.text.InputFilter
import android.text.Spanned

/** Rejects an edit that would leave a leading zero followed by another digit, such as "05" or "00". */
class PreventZeroInSecondPlaceFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.replaceRange(dstart, dend, source.subSequence(start, end))
        return if (result.length > 1 && result[0] == '0') "" else null
    }
}
