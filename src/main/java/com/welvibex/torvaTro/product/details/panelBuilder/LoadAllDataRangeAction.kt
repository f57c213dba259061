/*
 * Loads the range for a product only when its product id is not blank.
 */
package com.welvibex.torvaTro.product.details.panelBuilder

import com.welvibex.torvaTro.base.model.Product

internal suspend fun PBProductDetailsViewModel.loadAllDataRangeAction(product: Product) =
    kotlin.run {
        if (product.productId.isBlank().not()) {
            loadRange(product)
        }
    }
