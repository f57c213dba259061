/*
 * Carries the fields of an asset status update. All fields are nullable and default to null, so
 * callers set only what they need. siteId alone is a var and can be reassigned after construction.
 */
package com.se.module.seinstalledbase.models

data class UpdateAssetStatusRequest(
    var siteId: String? = null,
    val switchboardId: String? = null,
    val name: String? = null,
    val serialNumber: String? = null,
    val assetType: String? = null,
    val status: String? = null,
    val moveAsset: Boolean? = null
)
