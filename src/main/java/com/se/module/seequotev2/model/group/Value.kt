/*
 * Pairs a value with its valueId, both empty by default, and is Parcelable.
 */
package com.se.module.seequotev2.model.group

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Value(
    @SerializedName("value")
    var value: String = "",
    @SerializedName("valueId")
    var valueId: String = ""
) : Parcelable
