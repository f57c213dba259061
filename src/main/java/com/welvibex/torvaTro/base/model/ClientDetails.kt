/*
 * Holds optional client contact fields, each defaulting to null when omitted.
 */
package com.welvibex.torvaTro.base.model

data class ClientDetails(
    val firstName : String? = null,
    val lastName : String?= null,
    val phone : String? = null,
    val email : String? = null,
    val address : String?= null
)
