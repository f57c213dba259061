/*
 * Holds a name/value pair, filled by Gson from JSON and parcelable between Android components.
 */
package com.se.module.seequotev2.model.group

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Result(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("value")
    var value: String = ""
) : Parcelable
