/*
 * Plain parcelable view of a purpose; the parcelize plugin generates its Parcel code.
 */
package com.se.module.seconsent.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Purpose(
    val id : String,
    val label: String,
    val description: String,
    val isSelected: Boolean
) : Parcelable
