package com.se.module.seequotev2.helper

import android.text.InputFilter
import android.text.Spanned

/** Accepts an edit only when the resulting text is a whole number from [min] to [max] (or empty). */
class NumberInputFilterRange(private val min: Int, private val max: Int) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
        if (result.isEmpty()) return null
        val value = result.toIntOrNull() ?: return ""
        return if (value in min..max) null else ""
    }
}
