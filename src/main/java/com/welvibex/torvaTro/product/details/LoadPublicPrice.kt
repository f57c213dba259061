/*
 * Fetches the public price while the shared counter is raised.
 */
package com.welvibex.torvaTro.product.details

private suspend fun NewProductDetailsPresenter.loadPublicPrice(productId: String) {
    counter++
    getPublicPrice(productId)
    counter--
    checkCounter()
}
