/*
 * Parcelable pair of a text to search for and a part of it to mark, which reports where that mark
 * falls inside any given string.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MasterRangeName(
    val highlighted: String?,
    val value: String?
) : Parcelable {

    /**
     * Calls block with the start and exclusive end of the first highlighted match inside each
     * non-overlapping occurrence of value; does nothing if either field is null.
     */
    fun enumerateHighlightingInString(string: String, block: (Int, Int) -> Unit) {
        value?.let { value ->
            highlighted?.let { highlighted ->
                var startIndex = string.indexOf(value, startIndex = 0)
                while (startIndex >= 0) {
                    string.substring(startIndex, startIndex + value.length).indexOf(highlighted)
                        .takeIf { it >= 0 }
                        ?.let {
                            val rangeStart = startIndex + it
                            block(rangeStart, rangeStart + highlighted.length)
                        }
                    // An empty value would match at the same index forever, so the loop stops
                    // after one pass; e.g. "abcab", value "ab", highlighted "b" gives (1,2) then
                    // (4,5).
                    startIndex = if (value.isEmpty()) -1 else string.indexOf(value, startIndex = startIndex + value.length)
                }
            }
        }
    }
}
