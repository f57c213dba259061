/*
 * Models a whole response: its country, language, software and version context, the criteria to
 * choose from, and docs that each group results under a combinatory id. Gson fills it, and it is
 * Parcelable.
 */
package com.se.module.seequotev2.model.group

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Because every parameter has a default, a missing JSON key leaves an empty string, an empty list
 * or version 0, and only description can stay null.
 */
@Parcelize
data class FunctionGroupRes(
    @SerializedName("country")
    var country: String = "",
    @SerializedName("criterias")
    var criterias: List<Criteria> = emptyList(),
    @SerializedName("docs")
    var docs: List<Doc> = emptyList(),
    @SerializedName("globalId")
    var globalId: String = "",
    @SerializedName("language")
    var language: String = "",
    @SerializedName("software")
    var software: String = "",
    @SerializedName("version")
    var version: Int = 0,
    @SerializedName("description")
    var description: String? = null
) : Parcelable
