/*
 * Bundles the points summary and the invoice status into one Parcelable object, and either part
 * may be null.
 */
package com.welvibex.torvaTro.prm.reward.rewardsGiftShop

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RewardsStatsModel(
    val overallPoints: GiftShopOverallPoints? = null,
    val invoiceStatus: InvoiceStatus? = null,
):Parcelable
