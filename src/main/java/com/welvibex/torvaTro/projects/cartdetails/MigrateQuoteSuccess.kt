/*
 * Success callback that forwards the resulting QuoteInfo to the fragment's quote-edit success
 * handler.
 */
package com.welvibex.torvaTro.projects.cartdetails

import com.welvibex.torvaTro.projects.QuoteInfo

internal class MigrateQuoteSuccess(
    private val fragment: CartDetailsFragment
) : (QuoteInfo) -> Unit {
    override fun invoke(quoteInfo: QuoteInfo) {
        fragment.onQuoteEditSuccess(quoteInfo)
    }
}
