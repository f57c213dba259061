/*
 * Wraps one order's details so they are sent as a single object.
 */
package com.welvibex.torvaTro.base.model

/**
 * Calling it with no argument leaves orderDetails null.
 */
data class RewardPlaceDigitalOrder(val orderDetails: RewardOrderDetails? = null)
