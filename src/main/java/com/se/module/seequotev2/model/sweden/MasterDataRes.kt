/*
 * Gson response model that carries the master data payload on top of ParentRes.
 */
package com.se.module.seequotev2.model.sweden

import com.google.gson.annotations.SerializedName

data class MasterDataRes(
        @SerializedName("masterData")
        var masterData: MasterData?
) : ParentRes()
