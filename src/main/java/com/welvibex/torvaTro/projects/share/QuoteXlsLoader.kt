/*
 * Function object that passes a quote to QuoteManager.loadEDesignXLS and returns that call's
 * result.
 */
package com.welvibex.torvaTro.projects.share

import com.welvibex.torvaTro.base.model.ProjectQuote
import com.welvibex.torvaTro.projects.QuoteManager

internal class QuoteXlsLoader(
    private val quoteManager: QuoteManager
) : (ProjectQuote) -> Unit {

    override fun invoke(quote: ProjectQuote) =
        quoteManager.loadEDesignXLS(quote)
}
