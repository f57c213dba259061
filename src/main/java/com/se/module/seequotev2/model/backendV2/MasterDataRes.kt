/*
 * Wraps the nullable masterData JSON object in a ParentRes response.
 */
package com.se.module.seequotev2.model.backendV2

import com.google.gson.annotations.SerializedName

data class MasterDataRes (
    @SerializedName("masterData")
    var masterData: MasterData?
) : ParentRes()
