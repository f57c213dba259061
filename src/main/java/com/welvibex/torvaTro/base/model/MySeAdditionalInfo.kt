/*
 * Optional extra account data, with separate default-account and temporary-access fields for ITB.
 */
package com.welvibex.torvaTro.base.model

data class MySeAdditionalInfo(
    val orderTrack: Boolean?,
    var prmStatus: PrmStatus?,
    val defaultMySEAccount: MySeAccount?,
    val defaultMySEAccountITB: MySeAccount?,
    val temporaryAccountAccess: Enabled?,
    val temporaryAccountAccessITB: Enabled?
)
