/*
 * Maps calendar months to quarters, where each constant owns a three-month range that the lookup
 * searches.
 */
package com.se.module.seopportunities.utils

enum class Quarter {
    Q1 {
        override val range: IntRange = 1..3
    },
    Q2 {
        override val range: IntRange = 4..6
    },
    Q3 {
        override val range: IntRange = 7..9
    },
    Q4 {
        override val range: IntRange = 10..12
    };

    abstract val range: IntRange

    companion object {
        fun getQuarterForMonth(month: Int): Quarter {
            // Months outside 1..12, such as 0 or 13, match no range and fall back to Q1.
            return values().find { month in it.range } ?: Q1
        }
    }
}
