/*
 * Groups the Wiser comfort toggle, the question list and the safety settings;
 * SmartHomeConfiguration holds one of these.
 */
package com.se.module.seequotev2.model.sweden

import com.google.gson.annotations.SerializedName

data class WiserConfiguration(
    @SerializedName("wiserComfort")
    var wiserComfort: WiserComfort,
    @SerializedName("wiserQuestions")
    var wiserQuestions: List<Question>,
    @SerializedName("wiserSafety")
    var wiserSafety: WiserSafety
)
