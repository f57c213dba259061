/*
 * Holds a title and an info value as Ints, and equality compares both.
 */
package com.welvibex.torvaTro.utils

data class SubstitutionDisclaimerInfo (
    val title: Int,
    val info: Int
)
