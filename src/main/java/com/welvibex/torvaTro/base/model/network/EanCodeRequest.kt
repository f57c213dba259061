package com.welvibex.torvaTro.base.model.network

/** A scanned EAN code whose product identifiers are asked for. */
data class EanCodeRequest(val eanCode: String?)
