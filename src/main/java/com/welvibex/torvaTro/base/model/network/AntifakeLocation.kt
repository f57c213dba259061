package com.welvibex.torvaTro.base.model.network

/** Where an anti-counterfeit check was made. */
data class AntifakeLocation(val latitude: Double? = null, val longitude: Double? = null)
