package com.welvibex.torvaTro.base.model

/**
 * Product reward model
 */
data class ProductReward(val commercialReference: String, val description: String, val points: Float)
