/*
 * Publishes the loaded public price list as the view model's current prices.
 */
package com.welvibex.torvaTro.product.details.panelBuilder

import com.welvibex.torvaTro.base.model.Product

internal suspend fun PBProductDetailsViewModel.loadAllDataPublicPriceAction(it: List<Product.PublicPrice>) =
    kotlin.run {
        _publicPrice.value = it
    }
