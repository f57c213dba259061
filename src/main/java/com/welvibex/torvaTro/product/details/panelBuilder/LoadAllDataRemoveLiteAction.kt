/*
 * Removes the product-lite entry from the current loader value in place and reassigns it; a null
 * loader stays null.
 */
package com.welvibex.torvaTro.product.details.panelBuilder

import com.welvibex.torvaTro.base.model.Product
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun PBProductDetailsViewModel.loadAllDataRemoveLiteAction(
    collector: FlowCollector<Product>,
    e: Throwable?
) =
    kotlin.run {
        _loader.value = _loader.value?.apply { removeItem(PBProductDetailsViewModel.ProductDetailFlows.PRODUCT_LITE) }
    }
