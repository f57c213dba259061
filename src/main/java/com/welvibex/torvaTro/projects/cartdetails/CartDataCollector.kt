/*
 * Receives a loaded cart pack and collects every non-blank commercial reference from the cart and
 * its quotes. With none, it finishes loading at once; otherwise it fetches product data and pairs
 * it with the pack for the sink.
 */
package com.welvibex.torvaTro.projects.cartdetails

import com.welvibex.torvaTro.base.model.Cart
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.zip

internal class CartDataCollector(
    private val item: Cart,
    private val presenter: CartDetailsPresenter,
    private val currentEasyLabelInfo: CurrentEasyLabelInfo?
) : FlowCollector<CartDetailsPresenter.CartPack> {
    override suspend fun emit(pack: CartDetailsPresenter.CartPack) {
        val productRefs = item.cartBundles.flatMap { it.products }.toList()
            .map { it.commercialReference }
            .toList()
            .union(
                item.cartProducts.map { it.commercialReference }
                    .toList()
            )
        val quotesRefs =
            pack.quotes.flatMap { quote ->
                quote.parseQuote()?.commercialRefs?.map { ref ->
                    ref.reference
                } ?: emptyList()
            }.toList()
        // union drops duplicates, so product refs A, B and quote refs B and a blank one give A, B
        // after the blank filter.
        val references = productRefs.union(quotesRefs)
            .filter { it.isNotBlank() }

        // With no references there is nothing to look up, so progress is hidden and the pack is
        // passed on unchanged.
        if (references.isEmpty()) {
            presenter.cartDetailsMVPView?.showProgress(false)
            presenter.onCartLoaded(pack, currentEasyLabelInfo)
            return
        }

        val packFlow = flowOf(pack)
        // A failed product lookup falls back to an empty product list.
        val products = try {
            if (presenter.userManager.isBasketAvailable)
                presenter.generateCartRequest(item)
            else
                presenter.mainRepository.productRepository.getProductsDealers(references)
        } catch (e: Throwable) {
            emptyList()
        }

        val productsFlow = flowOf(products)
        // Both flows hold exactly one value, so zip yields a single combined result for the sink.
        packFlow.zip(productsFlow, CartDataZipFunction())
            .collect(CartDataSink(presenter, currentEasyLabelInfo))
    }
}
