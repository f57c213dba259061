/*
 * Removes the public-price entry from the current loader value in place and reassigns it, so a
 * null loader stays null.
 */
package com.welvibex.torvaTro.product.details.panelBuilder

import com.welvibex.torvaTro.base.model.Product
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun PBProductDetailsViewModel.loadAllDataRemovePublicPriceAction(
    collector: FlowCollector<List<Product.PublicPrice>>,
    e: Throwable?
) =
    kotlin.run {
        _loader.value = _loader.value?.apply { removeItem(PBProductDetailsViewModel.ProductDetailFlows.PUBLIC_PRICE) }
    }
