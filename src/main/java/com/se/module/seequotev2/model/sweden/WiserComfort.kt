/*
 * Wraps one boolean toggle that Gson reads from the JSON key isToggledOn.
 */
package com.se.module.seequotev2.model.sweden

import com.google.gson.annotations.SerializedName

data class WiserComfort(
    @SerializedName("isToggledOn")
    var isToggledOn: Boolean
)
