/*
 * Gson model that holds one flag, read and written under the JSON key isChecked.
 */
package com.se.module.seequotev2.model.backendV2

import com.google.gson.annotations.SerializedName

data class SmartHomeSolution(
    @SerializedName("isChecked")
    var isChecked: Boolean
)
