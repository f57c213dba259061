package com.welvibex.torvaTro.product.details.panelBuilder

import com.welvibex.torvaTro.base.model.Product

/**
 * Emits the same new-asset event as an empty asset list in handleAssetsLoaded.
 */
internal suspend fun PBProductDetailsViewModel.handleCreateAssetError(
    product: Product, serialNumber: String
) {
    // Loading the existing assets failed — fall back to creating a new asset
    // for this product and serial number.
    _newAsset.value = PBProductDetailsViewModel.Event(product to serialNumber)
}
