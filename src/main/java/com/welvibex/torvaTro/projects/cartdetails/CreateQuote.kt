/*
 * Clears the quote's files, saves it, updates the cart and reloads it; any thrown exception
 * becomes a failed Result.
 */
package com.welvibex.torvaTro.projects.cartdetails

import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.ProjectQuote
import com.welvibex.torvaTro.projects.QuoteManager

suspend fun CartDetailsPresenter.createQuote(quote: ProjectQuote, cart: Cart) = runCatching {
    QuoteManager.removeQuoteFiles(quote._id)
    quoteStore.save(quote)
    dataStore.update(cart)
    loadCartData(cart)
}
