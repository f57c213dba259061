package com.welvibex.torvaTro.projects.cartdetails

import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.ProjectQuote
import com.welvibex.torvaTro.projects.QuoteManager

internal class QuoteUpdate(
    private val quote: ProjectQuote,
    private val presenter: CartDetailsPresenter,
    private val cart: Cart
) {

    suspend fun execute() {
        // Any failure is swallowed; files may already be removed while the store updates are
        // skipped.
        runCatching {
            QuoteManager.removeQuoteFiles(quote._id)

            presenter.quoteStore.update(quote)
            presenter.dataStore.update(cart)

            presenter.loadCartData(cart)
        }
    }
}
