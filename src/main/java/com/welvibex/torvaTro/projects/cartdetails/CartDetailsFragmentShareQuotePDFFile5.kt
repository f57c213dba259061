/*
 * Wraps a CartDetailsFragment as a one-argument function that forwards each ProjectQuote to its
 * shareQuotePDFFile method.
 */
package com.welvibex.torvaTro.projects.cartdetails

import com.welvibex.torvaTro.base.model.ProjectQuote

internal class CartDetailsFragmentShareQuotePDFFile5(private val receiver: CartDetailsFragment) : Function1<ProjectQuote, Unit> {
    override fun invoke(quote: ProjectQuote): Unit = receiver.shareQuotePDFFile(quote)
}
