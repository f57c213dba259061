/*
 * Fetches the commerce connector only when the user has one, with counter tracking in-flight loads
 * meanwhile.
 */
package com.welvibex.torvaTro.product.details

private suspend fun NewProductDetailsPresenter.loadCommerceConnectorIfAvailable(productId: String) {
    if (userManager.hasCommerceConnector()) {
        counter++
        getProductCommerceConnector(productId)
        counter--
        checkCounter()
    }
}
