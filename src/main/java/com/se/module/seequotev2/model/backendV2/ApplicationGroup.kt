/*
 * Describes an application group that Gson maps from JSON: its id, its name, a Double coefficient
 * and an image name.
 */
package com.se.module.seequotev2.model.backendV2

import com.google.gson.annotations.SerializedName

data class ApplicationGroup(
        @SerializedName("applicationGroupId")
        var applicationGroupId: Int,
        @SerializedName("applicationGroupName")
        var applicationGroupName: String,
     @SerializedName("coeff")
        var coeff: Double,
     @SerializedName("imageName")
        var imageName: String)
