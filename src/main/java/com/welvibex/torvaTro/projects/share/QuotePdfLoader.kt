/*
 * Function object that passes a quote to QuoteManager.loadEDesignPDF and returns that call's
 * result.
 */
package com.welvibex.torvaTro.projects.share

import com.welvibex.torvaTro.base.model.ProjectQuote
import com.welvibex.torvaTro.projects.QuoteManager

internal class QuotePdfLoader(
    private val quoteManager: QuoteManager
) : (ProjectQuote) -> Unit {

    override fun invoke(quote: ProjectQuote) =
        quoteManager.loadEDesignPDF(quote)
}
