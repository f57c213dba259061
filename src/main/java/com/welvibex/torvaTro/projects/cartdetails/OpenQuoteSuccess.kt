/*
 * Success callback that delivers the QuoteInfo to the fragment's quote-edit success handler, like
 * the other success callbacks.
 */
package com.welvibex.torvaTro.projects.cartdetails

import com.welvibex.torvaTro.projects.QuoteInfo

internal class OpenQuoteSuccess(
    private val fragment: CartDetailsFragment
) : (QuoteInfo) -> Unit {
    override fun invoke(quoteInfo: QuoteInfo) {
        fragment.onQuoteEditSuccess(quoteInfo)
    }
}
