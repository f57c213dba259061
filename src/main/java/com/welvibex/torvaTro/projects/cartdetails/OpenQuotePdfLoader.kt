package com.welvibex.torvaTro.projects.cartdetails

import com.welvibex.torvaTro.base.model.ProjectQuote
import com.welvibex.torvaTro.projects.QuoteManager

/**
 * Adapter class that exposes the PDF File loader through a Function1 type
 */
internal class OpenQuotePdfLoader(
    private val quoteManager: QuoteManager
) : (ProjectQuote) -> Unit {
    /**
     * Calls loadEDesignPDF with only the quote. Unlike the generator, no Context or code is
     * passed.
     */
    override fun invoke(projectQuote: ProjectQuote) =
        quoteManager.loadEDesignPDF(projectQuote)
}
