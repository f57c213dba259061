/*
 * Pairs the smart-home solution flag with the Wiser settings; both WdUnCheckReq and WdUnCheckRes
 * carry it.
 */
package com.se.module.seequotev2.model.sweden

import com.google.gson.annotations.SerializedName

data class SmartHomeConfiguration(
    @SerializedName("smartHomeSolution")
    var smartHomeSolution: SmartHomeSolution,
    @SerializedName("wiserConfiguration")
    var wiserConfiguration: WiserConfiguration
)
