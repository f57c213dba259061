/*
 * Parcelable name and type pair, with size kept as a string that defaults to empty.
 */
package com.se.module.seinstalledbase.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Metadata(val name: String, val type: String, val size: String = "") : Parcelable
