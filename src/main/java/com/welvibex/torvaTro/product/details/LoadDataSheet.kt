/*
 * Fetches the data sheet while the shared counter is raised.
 */
package com.welvibex.torvaTro.product.details

private suspend fun NewProductDetailsPresenter.loadDataSheet(productId: String) {
    counter++
    getDataSheet(productId)
    counter--
    checkCounter()
}
