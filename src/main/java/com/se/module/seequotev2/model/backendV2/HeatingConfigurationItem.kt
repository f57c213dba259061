/*
 * Gson model holding two nullable question lists for heating setup; each stays null when its JSON
 * key is absent.
 */
package com.se.module.seequotev2.model.backendV2

import com.google.gson.annotations.SerializedName

data class HeatingConfigurationItem(
    @SerializedName("heatingConfigurationQuestion")
    var heatingConfigurationQuestion: List<Question>? = null,
    @SerializedName("heatingTypeQuestions")
    var heatingTypeQuestions: List<Question>? = null
)
