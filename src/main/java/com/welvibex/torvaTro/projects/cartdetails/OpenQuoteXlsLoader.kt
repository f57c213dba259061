package com.welvibex.torvaTro.projects.cartdetails

import com.welvibex.torvaTro.base.model.ProjectQuote
import com.welvibex.torvaTro.projects.QuoteManager

/**
 * Adapter class that exposes the XLS File loader through a Function1 type
 */
internal class OpenQuoteXlsLoader(
    private val quoteManager: QuoteManager
) : (ProjectQuote) -> Unit {
    /**
     * Calls loadEDesignXLS with only the quote. Unlike the generator, no Context or code is
     * passed.
     */
    override fun invoke(projectQuote: ProjectQuote) =
        quoteManager.loadEDesignXLS(projectQuote)
}
