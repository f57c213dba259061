package com.welvibex.torvaTro.base.model

/**
 * A catalogue component row joined with the name of its parent, as the range search returns it.
 */
data class ExtendedCatalogComponentWithParentName(
    var id: String = "",
    var parentId: String? = null,
    var name: String? = null,
    var imageUrl: String? = null,
    var hasNested: Boolean = false,
    var parentName: String? = null,
    var productIdentifier: String? = null,
    var brand: String? = null,
    var range: String? = null,
    var deviceType: String? = null,
    var subRange: String? = null
) {
    /** The same component without its parent's name, as the asset registration screens take it. */
    fun toBaseComponent() = ExtendedCatalogComponent(id, parentId, name, imageUrl, hasNested, productIdentifier, brand, range, deviceType, subRange)
}
