/*
 * Holds one boolean that Gson reads from the JSON key isChecked.
 */
package com.se.module.seequotev2.model.sweden

import com.google.gson.annotations.SerializedName

data class SmartHomeSolution(
    @SerializedName("isChecked")
    var isChecked: Boolean
)
