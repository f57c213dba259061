package com.welvibex.torvaTro.projects.cartdetails

/**
 * Error callback used when opening a quote
 */
internal class OpenQuoteError(
    private val fragment: CartDetailsFragment
) : (Throwable) -> Unit {
    /**
     * Passes the throwable as is to the fragment's quote edit error handler.
     */
    override fun invoke(throwable: Throwable) {
        fragment.onQuoteEditError(throwable)
    }
}
