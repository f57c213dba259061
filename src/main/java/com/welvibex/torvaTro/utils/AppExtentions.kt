/*
 * Maps product and range statuses to display info (a label string, two color resources and an
 * optional disclaimer), turns a color resource into a hex string, compares dotted version strings
 * numerically, and wraps LiveData so it skips its first value. The functions share no state.
 */
package com.welvibex.torvaTro.utils

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.Range
import com.welvibex.qrcode.tocase.R

/**
 * Only the three end-of-commercialisation statuses get display info, and any other status yields
 * null. EndOfCommercialisation and EndOfCommercAnnounced carry a disclaimer, while EndOfCommerc
 * has none.
 */
val Product.ProductStatus.displayInfo: SubstitutionStatusDisplayInfo?
    get() {
        return when (this) {
            Product.ProductStatus.EndOfCommercialisation -> SubstitutionStatusDisplayInfo(
                    R.string.substitution_status_discontinued,
                    R.color.fuchsia_red,
                    R.color.fuchsia_red,
                    SubstitutionDisclaimerInfo(
                            R.string.substitution_disclaimer_discontinued_title,
                            R.string.substitution_disclaimer_discontinued_text
                    )
            )
            Product.ProductStatus.EndOfCommercAnnounced -> SubstitutionStatusDisplayInfo(
                    R.string.substitution_status_to_be_discontinued,
                    R.color.pumpkin,
                    R.color.pumpkin,
                    SubstitutionDisclaimerInfo(
                            R.string.substitution_disclaimer_to_be_discontinued_title,
                            R.string.substitution_disclaimer_to_be_discontinued_text
                    )
            )
            Product.ProductStatus.EndOfCommerc -> SubstitutionStatusDisplayInfo(R.string.substitution_status_blocked, R.color.fuchsia_red, R.color.fuchsia_red, null)
            else -> null
        }
    }

/**
 * The when has no else, so these three branches must cover every RangeStatus value, and a new
 * value needs its own branch here.
 */
val Range.RangeStatus.displayInfo: SubstitutionStatusDisplayInfo
    get() {
        return when (this) {
            Range.RangeStatus.Legacy -> SubstitutionStatusDisplayInfo(
                    R.string.substitution_status_legacy,
                    R.color.fuchsia_red,
                    R.color.fuchsia_red,
                    null
            )
            Range.RangeStatus.Precommercialized -> SubstitutionStatusDisplayInfo(
                    R.string.substitution_status_coming_soon,
                    R.color.header_background,
                    R.color.cool_green,
                    null
            )
            Range.RangeStatus.EndOfCommercializationAnnounced -> SubstitutionStatusDisplayInfo(
                    R.string.substitution_status_to_be_discontinued,
                    R.color.pumpkin,
                    R.color.fuchsia_red,
                    null)
        }
    }

fun Context.getHexColor(id: Int): String {
    val color = ContextCompat.getColor(this, id)
    // Masking with 0xFFFFFF drops the alpha byte, so opaque 0xFF00FF00 formats as #00FF00, and a
    // translucent color prints as if it were opaque.
    return String.format("#%06X", 0xFFFFFF and color)
}

/**
 * Returns at the first segment that differs. For example, "1.10" against "1.9" gives HIGHER
 * because 10 > 9. Trailing empty segments are dropped, so "1.2." equals "1.2".
 */
fun versionCompare(v1: String, v2: String): CompereResult {
    val vals1 = v1.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    val vals2 = v2.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    val length = Math.max(vals1.size, vals2.size)
    // Runs to the longer length, so "1.0" against "1" pads the shorter one with 0 and ends EQUAL.
    for (i in 0 until length) {
        // missing parts count as 0
        val part1 = if (i < vals1.size) vals1[i].replace("[^0-9]".toRegex(), "").toInt() else 0
        val part2 = if (i < vals2.size) vals2[i].replace("[^0-9]".toRegex(), "").toInt() else 0
        if (part1 > part2) return CompereResult.HIGHER
        if (part2 > part1) return CompereResult.LOWER
    }
    return CompereResult.EQUAL
}

/**
 * Each returned mediator has its own first flag and drops only the first value it receives, which
 * may be the value already stored when it becomes active. Values arrive only while the result has
 * an active observer.
 */
fun <T> LiveData<T>.ignoreFirst(): MutableLiveData<T> {
    val result = MediatorLiveData<T>()
    var first = true
    result.addSource(this) {
        if (first) {
            first = false
        } else {
            result.value = it
        }
    }
    return result
}
