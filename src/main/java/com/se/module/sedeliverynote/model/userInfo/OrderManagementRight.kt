/*
 * Describes one account's order-management entry for Gson, with explicit JSON keys equal to the
 * property names.
 */
package com.se.module.sedeliverynote.model.userInfo

import com.google.gson.annotations.SerializedName

data class OrderManagementRight(
    @SerializedName("accountName")
    var accountName: String? = null,
    @SerializedName("accountCity")
    var accountCity: String? = null,
    @SerializedName("purchaserID")
    var purchaserID: String? = null,
    @SerializedName("omgRights")
    var omgRights: ArrayList<String>? = ArrayList()

)
