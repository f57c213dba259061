/*
 * Pairs a combinatory id with its list of Result entries, read by Gson and made Parcelable.
 */
package com.se.module.seequotev2.model.group

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Doc(
    @SerializedName("combinatoryId")
    var combinatoryId: String = "",
    @SerializedName("results")
    var results: List<Result> = emptyList()
) : Parcelable
