/*
 * Holds four nullable string invoice status values, each null by default, and is Parcelable.
 */
package com.welvibex.torvaTro.prm.reward.rewardsGiftShop

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InvoiceStatus(

    val submitted: String? = null,

    val rejected: String? = null,

    val approved: String? = null,

    val pending: String? = null
): Parcelable
