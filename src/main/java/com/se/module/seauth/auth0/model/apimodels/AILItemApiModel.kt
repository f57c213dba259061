package com.se.module.seauth.auth0.model.apimodels

import com.google.gson.annotations.SerializedName

/**
 * Example: acl "a,b" with aclType "T" gives "(T;a),(T;b)"; a null acl gives an empty string.
 */
data class AILItemApiModel(
    @SerializedName("acl")
    val acl: String?,

    @SerializedName("aclType")
    val aclType: String?
) {
    // Renders each comma-separated ACL entry as "(aclType;entry)", joined by commas.
    override fun toString(): String =
        acl?.split(",")?.joinToString(",") { "($aclType;$it)" } ?: ""
}
