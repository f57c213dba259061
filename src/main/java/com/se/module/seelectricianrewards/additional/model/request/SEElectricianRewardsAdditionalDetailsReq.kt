/*
 * Bundles an id, address, UPI string and user into one request body.
 */
package com.se.module.seelectricianrewards.additional.model.request

import com.google.gson.annotations.SerializedName

data class SEElectricianRewardsAdditionalDetailsReq(
    @SerializedName("_id") var id: String? = null,
    var address: Address? = null,
    var upi: String? = null,
    var user: User? = null
)
