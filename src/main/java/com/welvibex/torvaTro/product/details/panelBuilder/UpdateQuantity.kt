package com.welvibex.torvaTro.product.details.panelBuilder

import com.welvibex.torvaTro.base.model.Product

/** Publish the product's quantity to [_quantity], or 0 when there is no product. */
internal suspend fun PBProductDetailsViewModel.updateQuantity(product: Product?) {
    _quantity.value = product?.quantity ?: 0
}
