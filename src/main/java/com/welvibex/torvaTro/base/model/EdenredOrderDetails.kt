/*
 * Order item and contact fields, all nullable and defaulting to null.
 */
package com.welvibex.torvaTro.base.model

import java.math.BigInteger

/**
 * The BigInteger phone number drops any leading zero digits.
 */
data class EdenredOrderDetails(
    val productId : String? = null,
    val itemName : String? = null,
    val unitPoint : Int? = null,
    val quantity : Int? = null,
    val subCategory : String? = null,
    val comments : String? = null,
    val phoneNumber : BigInteger?  = null,
    val email : String? = null,
    val orderType : String? = null
)
