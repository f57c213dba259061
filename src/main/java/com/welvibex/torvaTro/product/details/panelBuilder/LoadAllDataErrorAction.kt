/*
 * Publishes the given throwable, possibly null, as the view model's current error value.
 */
package com.welvibex.torvaTro.product.details.panelBuilder

import com.welvibex.torvaTro.base.model.Product
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun PBProductDetailsViewModel.loadAllDataErrorAction(
    collector: FlowCollector<Product>,
    e: Throwable?
) =
    kotlin.run {
        _error.value = e
    }
