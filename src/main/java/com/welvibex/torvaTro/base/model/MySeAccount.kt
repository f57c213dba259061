/*
 * Account name, purchaser ID and list of rights, each possibly absent.
 */
package com.welvibex.torvaTro.base.model

data class MySeAccount(
    val accountName: String?,
    val purchaserID: String?,
    val rights: ArrayList<String>?
)
