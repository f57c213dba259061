package com.welvibex.torvaTro.projects.cartdetails

import android.content.Context

import com.welvibex.torvaTro.base.model.ProjectQuote
import com.welvibex.torvaTro.projects.QuoteManager

/**
 * Adapter class that exposes the XLS File generator through a Function3 type
 */
internal class OpenQuoteXlsGenerator(
    private val quoteManager: QuoteManager
) : (
    Context,
    ProjectQuote,
    String
) -> Unit {
    /**
     * The expression body returns whatever generateXLS returns, which must be Unit to match the
     * declared Function3 type.
     */
    override fun invoke(
        context: Context,
        projectQuote: ProjectQuote,
        code: String
    ) = quoteManager.generateXLS(
        context,
        projectQuote,
        code
    )
}
