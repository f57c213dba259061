package com.welvibex.torvaTro.base.model

/** A commercial reference (and its serial number, if known) waiting to be registered as an asset. */
data class AssetToRegister(val comRef: String, val serialNumber: String?)
