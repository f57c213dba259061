/*
 * Holds invoice counts per state as strings, each defaulting to "0", and can be passed between
 * Android components as a Parcelable.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class InvoiceStatus(val submitted: String = "0", val rejected: String ="0", val approved: String ="0", val pending: String="0") : Parcelable
