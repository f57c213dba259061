/*
 * Three non-null flags, each saying whether one rewards feature is available.
 */
package com.welvibex.torvaTro.base.model

data class RewardsEnabledFeature(
    val isInvoiceAvailable: Boolean,
    val isAutoEarnAvailable: Boolean,
    val isEligibleProductAvailable: Boolean
)
