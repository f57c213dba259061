/*
 * Turns numeric strings into short amounts with a "K" suffix, returning an empty string for
 * non-numeric text.
 */
package com.se.module.seopportunities.utils

import java.math.BigDecimal
import java.math.RoundingMode

fun String.formatCurrencyCompact(): String {
    return try {
        val number = BigDecimal(this)
        // Only magnitudes of 1000 or more get the suffix, so "-1500" gives "-1.5K" while "999"
        // stays "999".
        val (formattedNumber, suffix) = if (number.abs() >= BigDecimal("1000")) {
            number.divide(BigDecimal("1000")) to "K"
        } else {
            number to ""
        }
        formattedNumber.setScale(1, RoundingMode.HALF_DOWN).stripTrailingZeros()
            .toPlainString() + suffix
    } catch (e: NumberFormatException) {
        ""
    }
}

/**
 * Always scales to thousands, so "250" gives 0.25, which HALF_DOWN rounds to "0.2K".
 */
fun String.formatCurrencyCompactForAll(): String {
    return try {
        val number = BigDecimal(this)
        val formattedNumber = number.divide(
            BigDecimal("1000"),
            6,
            RoundingMode.HALF_DOWN
        )
        formattedNumber.setScale(1, RoundingMode.HALF_DOWN).stripTrailingZeros()
            .toPlainString() + "K"
    } catch (e: NumberFormatException) {
        ""
    }
}
