package com.se.module.seequotev2.helper

import android.text.InputFilter
import android.text.Spanned

import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * [InputFilter] definition class to match whether the input value is in expected format
 */
class DecimalDigitsInputFilter(digitsBeforeDecimal: Int, digitsAfterDecimal: Int) : InputFilter {
    /**
     * The whole field must match: up to digitsBeforeDecimal digits with an optional dot and up to
     * digitsAfterDecimal digits, or empty text, or a lone dot. With (3, 2), "12.34" passes while
     * "1234" and "1.234" fail.
     */
    private var mPattern: Pattern = Pattern.compile(
        "[0-9]{0,$digitsBeforeDecimal}+((\\.[0-9]{0,$digitsAfterDecimal})?)||(\\.)?"
    )

    override fun filter(
        source: CharSequence?, start: Int, end: Int,
        dest: Spanned?, dstart: Int, dend: Int
    ): CharSequence? {
        // This builds the text as it would read after the edit: the kept prefix, then the inserted
        // slice, then the kept suffix.
        val matcher: Matcher = mPattern.matcher(
            dest?.subSequence(
                0,
                dstart
            ).toString() + source?.subSequence(start, end) + dest?.subSequence(dend, dest.length)
        )

        // empty string rejects the input, null accepts it unchanged
        return if (!matcher.matches()) {
            ""
        } else {
            null
        }
    }
}
