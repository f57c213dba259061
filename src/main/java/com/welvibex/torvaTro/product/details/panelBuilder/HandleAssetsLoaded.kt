/*
 * Routes loaded assets: an empty list raises a new-asset event with the product and serial number;
 * otherwise the first asset is published.
 */
package com.welvibex.torvaTro.product.details.panelBuilder

import com.welvibex.torvaTro.base.model.Asset
import com.welvibex.torvaTro.base.model.Product

internal suspend fun PBProductDetailsViewModel.handleAssetsLoaded(
    product: Product, serialNumber: String, assets: List<Asset>
) {
    if (assets.isEmpty()) {
        _newAsset.value = PBProductDetailsViewModel.Event(product to serialNumber)
    } else {
        _asset.value = assets.get(0)
    }
}
