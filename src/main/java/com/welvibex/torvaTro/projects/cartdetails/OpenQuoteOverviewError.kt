/*
 * Error callback that hands any failure to the fragment's quote-edit error handler, like the other
 * error callbacks.
 */
package com.welvibex.torvaTro.projects.cartdetails

internal class OpenQuoteOverviewError(
    private val fragment: CartDetailsFragment
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        fragment.onQuoteEditError(throwable)
    }
}
