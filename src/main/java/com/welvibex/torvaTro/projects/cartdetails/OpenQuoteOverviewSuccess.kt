/*
 * Success callback that passes the received QuoteInfo straight to the fragment's quote-edit
 * success handler.
 */
package com.welvibex.torvaTro.projects.cartdetails

import com.welvibex.torvaTro.projects.QuoteInfo

internal class OpenQuoteOverviewSuccess(
    private val fragment: CartDetailsFragment
) : (QuoteInfo) -> Unit {
    override fun invoke(quoteInfo: QuoteInfo) {
        fragment.onQuoteEditSuccess(quoteInfo)
    }
}
