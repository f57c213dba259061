/*
 * Gson model of a secondary user's identity, holding names, email, federated and home account IDs,
 * and an internal flag.
 */
package com.se.module.sedeliverynote.model.userInfo.secondaryUserInfo

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so internal has three states and a missing value differs from
 * false.
 */
data class SecondaryUserInfoX(
    @SerializedName("userFirstName")
    var userFirstName: String? = null,
    @SerializedName("userLastName")
    var userLastName: String? = null,
    @SerializedName("userEmail")
    var userEmail: String? = null,
    @SerializedName("userFederatedId")
    var userFederatedId: String? = null,
    @SerializedName("homeAccountId")
    var homeAccountId: String? = null,
    @SerializedName("internal")
    var internal: Boolean? = null
)
