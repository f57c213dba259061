/*
 * Response extending ParentRes that holds a mutable list of device items under the JSON key
 * vdiDevices.
 */
package com.se.module.seequotev2.model.backendV2

import com.google.gson.annotations.SerializedName

data class VDIRes(
    @SerializedName("vdiDevices")
    var vdiDevices: MutableList<VDIDeviceItem>
) : ParentRes()
