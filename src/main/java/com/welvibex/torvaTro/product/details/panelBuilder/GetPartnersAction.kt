/*
 * Publishes the given retailer list as the view model's retailers value.
 */
package com.welvibex.torvaTro.product.details.panelBuilder

import com.welvibex.torvaTro.base.model.Retailer

internal suspend fun PBProductDetailsViewModel.getPartnersAction(it: List<Retailer>) = run {
    _retailers.value = it
}
