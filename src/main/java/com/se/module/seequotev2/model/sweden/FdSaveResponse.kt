/*
 * A response with an optional list of final devices, on top of whatever ParentRes declares.
 */
package com.se.module.seequotev2.model.sweden

import com.google.gson.annotations.SerializedName

data class FdSaveResponse(
    @SerializedName("finalDevices")
    var finalDevices: List<FinalDevice>?
):ParentRes()
