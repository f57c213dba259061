/*
 * Wraps an address list that may itself be null.
 */
package com.welvibex.torvaTro.base.model

data class AddressData(val addresses: List<RewardsUserAddress>?)
