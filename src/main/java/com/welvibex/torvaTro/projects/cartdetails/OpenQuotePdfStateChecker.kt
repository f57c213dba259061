package com.welvibex.torvaTro.projects.cartdetails

import com.welvibex.torvaTro.projects.QuoteManager

/**
 * Adapter class that exposes the PDF File state checker through a Function1 type
 */
internal class OpenQuotePdfStateChecker(
    private val quoteManager: QuoteManager
) : (String) -> QuoteManager.QuoteFileState {
    /**
     * Uses the same PDF download check as SharePdfStateChecker, keyed by the given code.
     */
    override fun invoke(code: String): QuoteManager.QuoteFileState =
        quoteManager.checkPDFDownloaded(code)
}
