/*
 * Holds a user's account, email, federated id and names; every field is nullable, with no default,
 * so each must be passed.
 */
package com.se.module.sedeliverynote.model.userInfo

data class UserInfoX(
    val homeAccountId: String?,
    val businessUnit: String?,
    val internal: Boolean?,
    val userEmail: String?,
    val userFederatedId: String?,
    val userFirstName: String?,
    val userLastName: String?,
)
