/*
 * Holds last-modified and creation times, which Gson maps from the JSON keys "lmt" and "ect"; the
 * class can also be passed as a Parcelable.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class KinveyMetaData(@SerializedName("lmt") val lastModifiedTime: String,
                          @SerializedName("ect") val entityCreationTime: String) : Parcelable
