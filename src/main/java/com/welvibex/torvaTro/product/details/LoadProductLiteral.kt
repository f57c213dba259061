/*
 * Fetches the lite product while the shared counter is raised.
 */
package com.welvibex.torvaTro.product.details

private suspend fun NewProductDetailsPresenter.loadProductLiteral(productId: String) {
    counter++
    getProductLiteById(productId)
    counter--
    checkCounter()
}
