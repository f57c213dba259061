/*
 * Combines nullable lists of OrderManagementRight entries and UserInfoX records for a user.
 */
package com.se.module.sedeliverynote.model.userInfo

data class UserInfo(
    val orderManagementRights: List<OrderManagementRight>?,
    val userInfo: List<UserInfoX>?
)
