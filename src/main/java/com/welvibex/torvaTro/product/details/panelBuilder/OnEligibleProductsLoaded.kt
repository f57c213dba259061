/*
 * Handles loaded eligible rewards by first clearing the eligible-products flag from the loader,
 * then publishing the rewards together with their profile.
 */
package com.welvibex.torvaTro.product.details.panelBuilder

import com.welvibex.torvaTro.base.model.ProductReward
import com.welvibex.torvaTro.base.model.RewardProfile
import com.welvibex.torvaTro.product.details.panelBuilder.PBProductDetailsViewModel.ProductDetailFlows

// ── Product details — state setup ───────────────────────────────────────────

internal suspend fun PBProductDetailsViewModel.onEligibleProductsLoaded(
    pair: Pair<List<ProductReward>, RewardProfile>
) {
    _loader.value = _loader.value?.apply { removeItem(ProductDetailFlows.ELIGIBLE_PRODUCTS) }
    // An empty reward list leaves _eligibleProduct unchanged, so earlier observers see no update.
    if (pair.first.isNotEmpty()) {
        _eligibleProduct.value = pair
    }
}
