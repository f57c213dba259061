package com.welvibex.torvaTro.projects.cartdetails

import android.util.Log
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.ProjectQuote
import com.welvibex.torvaTro.projects.QuoteManager
import kotlin.coroutines.cancellation.CancellationException

internal class QuoteUpdate(
    private val quote: ProjectQuote,
    private val presenter: CartDetailsPresenter,
    private val cart: Cart
) {

    suspend fun execute() {
        // A failure is logged and the cart is reloaded; files may already be removed while the
        // store updates are skipped.
        runCatching {
            QuoteManager.removeQuoteFiles(quote._id)

            presenter.quoteStore.update(quote)
            presenter.dataStore.update(cart)

            presenter.loadCartData(cart)
        }.onFailure {
            if (it is CancellationException) throw it
            Log.e("QuoteUpdate", "Quote update failed", it)
            presenter.loadCartData(cart)
        }
    }
}
