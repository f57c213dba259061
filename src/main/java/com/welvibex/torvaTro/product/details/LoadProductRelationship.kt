/*
 * Fetches product relationships while the shared counter is raised.
 */
package com.welvibex.torvaTro.product.details

private suspend fun NewProductDetailsPresenter.loadProductRelationship(productId: String) {
    counter++
    getProductRelationship(productId)
    counter--
    checkCounter()
}
