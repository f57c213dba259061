/*
 * Holds Wiser settings read from or written to JSON by Gson: an on/off toggle (WiserType) for each
 * Wiser category, plus a list of questions, with each field bound to its JSON key by
 * @SerializedName.
 */
package com.se.module.seequotev2.model.backendV2

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable; only the last two have defaults, so Kotlin callers may leave them out.
 */
data class WiserConfiguration(
	@SerializedName(value = "wiserComfort")
    var wiserComfort: WiserType?,
	@SerializedName(value = "wiserQuestions")
    var wiserQuestions: List<Question>?,
	@SerializedName(value = "wiserSafety")
	var wiserSafety: WiserType?,
	@SerializedName(value = "wiserLighting")
	var wiserLighting: WiserType?,
	@SerializedName(value = "wiserRollerShutter")
	var wiserRollerShutter: WiserType?,
	@SerializedName(value = "wiserHeating")
	var wiserHeating: WiserType?,
	@SerializedName("rollerShutterSpecialLoads")
	var rollerShutterSpecialLoads: WiserType? = null,
	@SerializedName("isThermostatSelected")
	var isThermostatSelected: Boolean? = false
)
