/*
 * Bundles the string and colour resource ids, plus an optional disclaimer, used to display a
 * substitution status.
 */
package com.welvibex.torvaTro.utils

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

data class SubstitutionStatusDisplayInfo(
    @StringRes val description: Int,
    @ColorRes val detailsBackcground: Int,
    @ColorRes val hintBackcground: Int,
    val disclaimerInfo: SubstitutionDisclaimerInfo?
)
