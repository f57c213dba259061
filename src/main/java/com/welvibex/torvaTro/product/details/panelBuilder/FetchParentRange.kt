package com.welvibex.torvaTro.product.details.panelBuilder

import com.welvibex.torvaTro.base.model.Product
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf

/**
 * Fetch the product's parent range when [Product.parentRangeId] is non-empty.
 * Failures are swallowed so the range aspect is non-fatal — the pipeline
 * always emits the product, range or not.
 */
internal suspend fun PBProductDetailsViewModel.fetchParentRange(product: Product) {
    try {
        val parentRangeId = product.parentRangeId
        // Null and empty ids both skip the lookup and publish the product unchanged.
        if (parentRangeId.isNullOrEmpty()) {
            _product.value = product
            return
        }
        // The repository call runs before the flow is built, so its exception reaches the catch
        // below.
        flowOf(rangeRepository.getRangeWithRecentlyViewed(parentRangeId, true)!!)
            .collectLatest { res -> applyParentRange(product, res) }
    } catch (e: Throwable) {
        // Range lookup is non-fatal — still emit the product aspect.
        _product.value = product
    }
}
