/*
 * Describes one reward order: the item, its points and quantity, and contact details.
 */
package com.welvibex.torvaTro.base.model

import java.math.BigInteger

/**
 * Every field defaults to null, so any subset can be set; phoneNumber is a BigInteger, so it is
 * not limited to Long range.
 */
data class RewardOrderDetails(
    val itemName: String? = null,
    val subCategory: String? = null,
    val unitPoint: Int? = null,
    val quantity: Int? = null,
    val email: String? = null,
    val phoneNumber: BigInteger? = null,
    val comments: String? = null
)
