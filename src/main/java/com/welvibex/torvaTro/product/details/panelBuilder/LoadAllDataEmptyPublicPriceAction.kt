/*
 * Whatever error is passed, clears the public prices by publishing an empty list; the collector is
 * left untouched.
 */
package com.welvibex.torvaTro.product.details.panelBuilder

import com.welvibex.torvaTro.base.model.Product
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun PBProductDetailsViewModel.loadAllDataEmptyPublicPriceAction(
    collector: FlowCollector<List<Product.PublicPrice>>,
    e: Throwable?
) =
    kotlin.run {
        _publicPrice.value = listOf()
    }
