/*
 * Rejects an edit whose inserted characters include any surrogate or other-symbol character, which
 * covers most emoji.
 */
package com.welvibex.torvaTro.utils

import android.text.InputFilter
import android.text.Spanned

// inputFilter to restrict inserting emoji
class EmojiExcludeFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {

        var types: MutableList<Int> = ArrayList()

        for (index in start until end) {
            types.add(Character.getType(source!![index]))
        }
        for (type in types) {
            if (type == Character.SURROGATE.toInt() ||
                type == Character.OTHER_SYMBOL.toInt()
            ) {
                return ""
            }
        }

        // Returning null keeps the inserted text unchanged, while the empty string above drops all
        // of it, ordinary characters included.
        return null
    }
}
