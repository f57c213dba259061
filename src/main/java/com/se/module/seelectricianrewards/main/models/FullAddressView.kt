/*
 * Holds a show flag plus a FullAddressLabel, which Gson reads from the capitalised JSON key, and
 * generated code packs both into a Parcel.
 */
package com.se.module.seelectricianrewards.main.models

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class FullAddressView(
    val show: Boolean,
    @SerializedName("FullAddressLabel")
    val fullAddressLabel: FullAddressLabel
) : Parcelable
