/*
 * Parcelable invoice account in which only postal code and street may be null.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InvoiceAccount(
    val zipPostalCode: String?,
    val street: String?,
    val companyName: String,
    val companyId: String,
    val city: String
): Parcelable
