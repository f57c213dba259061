/*
 * Parcelable contact details; phone and company may be null, and the other fields are required.
 */
package com.se.module.sesupport.model.onlinecase

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BasicWebInformation(
    val countryCode: String,
    val emailAddress: String,
    val firstName: String,
    val lastName: String,
    val phone: String?,
    val company: String?
): Parcelable
