package com.welvibex.torvaTro.product.details.panelBuilder

import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.Range

/** Copy the fetched range's name onto [product] and publish it to [_product]. */
internal suspend fun PBProductDetailsViewModel.applyParentRange(product: Product, res: Range) {
    // The name is set before publishing, so observers receive the product with its range name.
    product.parentRangeName = res.rangeName
    _product.value = product
}
