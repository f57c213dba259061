package com.welvibex.torvaTro.base.model.network

/** The product whose environmental data is asked for. */
data class GreenPremiumRequest(val commercialReference: String?)
