package com.welvibex.torvaTro.base.model.network

/** The products whose dealers are asked for. */
data class DealersRequest(val commercialReferences: List<String>)
