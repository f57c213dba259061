package com.welvibex.torvaTro.projects.cartdetails

import android.content.Context

import com.welvibex.torvaTro.base.model.ProjectQuote
import com.welvibex.torvaTro.projects.QuoteManager

/**
 * Adapter class that exposes the PDF File generator through a Function3 type
 */
internal class SharePdfGenerator(
    private val quoteManager: QuoteManager
) : (
    Context,
    ProjectQuote,
    String
) -> Unit {
    /**
     * The expression body returns whatever generatePDF returns, which must be Unit to match the
     * declared Function3 type.
     */
    override fun invoke(
        context: Context,
        projectQuote: ProjectQuote,
        code: String
    ) = quoteManager.generatePDF(
        context,
        projectQuote,
        code
    )
}
