/*
 * Carries a points summary as a Parcelable; redeemed, current and expired default to the text "0"
 * and the expiration date to empty.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OverallPoints(
     val redeemed: String = "0",
     val current: String = "0",
     val expired: String = "0",
     val expirationDate: String = "",
     val expiringPoints: String,
     val deductedPoints: String,
     val totalEarned: String
) : Parcelable
