/*
 * Wraps a single shipping address in one object under the name shippingAddress.
 */
package com.welvibex.torvaTro.base.model

data class SaveAddressDataToServer(
        val shippingAddress: RewardsUserAddress
)
