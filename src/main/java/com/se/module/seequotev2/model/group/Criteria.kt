/*
 * Describes one selectable criterion, read from JSON by Gson under the annotated keys and passed
 * between Android components as a Parcelable, with its candidate values and the chosen one.
 */
package com.se.module.seequotev2.model.group

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property is mutable, and only the two selected fields may be null.
 */
@Parcelize
data class Criteria(
        @SerializedName("criteriaId")
        var criteriaId: String = "",
        @SerializedName("criteriaName")
        var criteriaName: String = "",
        @SerializedName("isAssigned")
        var isAssigned: Boolean = false,
        @SerializedName("selectedValue")
        var selectedValue: String? = null,
        @SerializedName("values")
        var values: MutableList<Value> = ArrayList(),
        @SerializedName("selectedValueLocale")
        var selectedValueLocale: String? = null
) : Parcelable {

    // 1 when the criteria offers more than one value, 0 otherwise
    val viewType get() = when {
        // For example, three values give 1, while one value or none gives 0.
        values.isNotEmpty() && values.size > 1 -> 1
        else -> 0
    }
}
