package com.welvibex.torvaTro.projects.cartdetails

import com.welvibex.torvaTro.base.model.ProjectQuote
import com.welvibex.torvaTro.projects.QuoteManager

/**
 * Adapter class that exposes the PDF File loader through a Function1 type
 */
internal class SharePdfLoader(
    private val quoteManager: QuoteManager
) : (ProjectQuote) -> Unit {
    /**
     * Sharing loads the PDF exactly as opening does, through loadEDesignPDF with only the quote.
     */
    override fun invoke(projectQuote: ProjectQuote) =
        quoteManager.loadEDesignPDF(projectQuote)
}
