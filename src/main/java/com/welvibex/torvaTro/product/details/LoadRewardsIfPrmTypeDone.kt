/*
 * Loads rewards only when isPrmTypeDone holds, with the shared counter raised meanwhile.
 */
package com.welvibex.torvaTro.product.details

private suspend fun NewProductDetailsPresenter.loadRewardsIfPrmTypeDone(productId: String) {
    if (userManager.isPrmTypeDone) {
        counter++
        loadRewards(productId)
        counter--
        checkCounter()
    }
}
