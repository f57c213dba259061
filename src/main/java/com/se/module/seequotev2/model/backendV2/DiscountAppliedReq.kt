/*
 * Wraps a single Double discount value that may be null.
 */
package com.se.module.seequotev2.model.backendV2

data class DiscountAppliedReq(
    val discount: Double?
)
