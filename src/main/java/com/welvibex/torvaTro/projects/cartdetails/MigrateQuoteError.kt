/*
 * Error callback that routes any throwable to the fragment's shared quote-edit error handler.
 */
package com.welvibex.torvaTro.projects.cartdetails

internal class MigrateQuoteError(
    private val fragment: CartDetailsFragment
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        fragment.onQuoteEditError(throwable)
    }
}
