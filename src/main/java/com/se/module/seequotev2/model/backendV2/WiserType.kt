/*
 * Wraps one on/off flag, read from the JSON key isToggledOn.
 */
package com.se.module.seequotev2.model.backendV2

import com.google.gson.annotations.SerializedName

data class WiserType(
	@SerializedName(value = "isToggledOn")
	var isToggledOn: Boolean
)
