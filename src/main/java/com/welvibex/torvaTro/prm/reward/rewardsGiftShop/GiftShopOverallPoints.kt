/*
 * Holds a points summary in which every field is nullable and defaults to null, and only current
 * is numeric.
 */
package com.welvibex.torvaTro.prm.reward.rewardsGiftShop

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GiftShopOverallPoints(

    val redeemed: String? = null,

    val current: Double? = null,

    val expired: String? = null,

    val expirationDate: String? = null

): Parcelable
