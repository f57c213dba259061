/*
 * Wraps one nullable address id, which is null when no argument is given.
 */
package com.welvibex.torvaTro.base.model

data class RewardShippingAddress(
    val id: String? = null
)
