/*
 * Carries overall points and invoice status as optional parts of one reward snapshot.
 */
package com.welvibex.torvaTro.base.model

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class RewardModel(
    val overallPoints: OverallPoints? = null,
    val invoiceStatus: InvoiceStatus? = null
) : Parcelable
