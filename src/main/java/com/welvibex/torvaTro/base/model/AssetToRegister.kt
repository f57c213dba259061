package com.welvibex.torvaTro.base.model

/** A product to register as an asset, given by a deep link: its commercial reference and serial number. */
data class AssetToRegister(val comRef: String, val serialNumber: String?)
