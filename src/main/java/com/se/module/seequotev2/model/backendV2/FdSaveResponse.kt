/*
 * Response model carrying a nullable list of final devices; extends ParentRes.
 */
package com.se.module.seequotev2.model.backendV2

import com.google.gson.annotations.SerializedName

data class FdSaveResponse (
    @SerializedName("finalDevices")
    var finalDevices: List<FinalDevice>?
) : ParentRes()
