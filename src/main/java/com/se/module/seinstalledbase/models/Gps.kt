/*
 * Parcelable coordinate pair kept as strings, with both values empty by default.
 */
package com.se.module.seinstalledbase.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Gps(
    val latitude: String = "",
    val longitude: String = ""
) : Parcelable
