/*
 * Gson model that pairs a smart home solution with a WiserConfiguration.
 */
package com.se.module.seequotev2.model.backendV2

import com.google.gson.annotations.SerializedName

data class SmartHomeConfiguration(
    @SerializedName("smartHomeSolution")
    var smartHomeSolution: SmartHomeSolution,
    @SerializedName("wiserConfiguration")
    var wiserConfiguration: WiserConfiguration
)
