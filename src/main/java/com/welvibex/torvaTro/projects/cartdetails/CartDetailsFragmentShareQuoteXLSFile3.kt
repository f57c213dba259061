/*
 * Adapts QuoteManager.loadEDesignXLS into a function that takes a ProjectQuote and returns Unit,
 * keeping no state beyond the manager.
 */
package com.welvibex.torvaTro.projects.cartdetails

import com.welvibex.torvaTro.base.model.ProjectQuote
import com.welvibex.torvaTro.projects.QuoteManager

internal class CartDetailsFragmentShareQuoteXLSFile3(private val quoteManager: QuoteManager) : Function1<ProjectQuote, Unit> {
    override fun invoke(quote: ProjectQuote): Unit = quoteManager.loadEDesignXLS(quote)
}
