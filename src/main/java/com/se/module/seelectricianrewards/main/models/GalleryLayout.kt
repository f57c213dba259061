/*
 * Groups a show flag with an image view and a label, which Gson reads from capitalised JSON keys,
 * and generated code parcels all three.
 */
package com.se.module.seelectricianrewards.main.models

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@SuppressLint("ParcelCreator")
@Parcelize
data class GalleryLayout(
    val show: Boolean,
    @SerializedName("GalleryImageView")
    val galleryImageView: @RawValue GalleryImageView,
    @SerializedName("GalleryLabel")
    val galleryLabel: @RawValue GalleryLabel
) : Parcelable
