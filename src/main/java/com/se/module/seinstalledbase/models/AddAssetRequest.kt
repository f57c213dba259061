/*
 * Holds the fields for adding an asset, and every field has a default. Non-null text fields
 * default to empty strings, the brand is preset, and the status and type describe a manufactured
 * device.
 */
package com.se.module.seinstalledbase.models

data class AddAssetRequest(
    val siteId: String = "",
    val switchboardId: String? = null,
    val name: String? = null,
    val commercialReference: String = "",
    val serialNumber: String = "",
    val shortDescription: String? = null,
    val longDescription: String = "",
    val brand: String = "Schneider Electric",
    val model: String? = null,
    val standard: String? = null,
    val registeredForSelf: Boolean = true,
    val status: String = AssetStatus.MANUFACTURED.displayName(AssetType.DEVICE),
    val assetType: String = AssetType.DEVICE.type
)
