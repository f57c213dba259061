/*
 * Carries a business unit and account id, both optional and null by default.
 */
package com.se.module.sedeliverynote.model.userInfo

data class BusinessAccountInfo(

    val businessUnit: String?=null,
    val accountId: String?=null,
)
