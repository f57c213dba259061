package com.welvibex.torvaTro.projects.cartdetails

import com.welvibex.torvaTro.projects.QuoteManager

/**
 * Adapter class that exposes the PDF File state checker through a Function1 type
 */
internal class SharePdfStateChecker(
    private val quoteManager: QuoteManager
) : (String) -> QuoteManager.QuoteFileState {
    /**
     * Sharing uses the same PDF download check as opening, keyed by the given code.
     */
    override fun invoke(code: String): QuoteManager.QuoteFileState =
        quoteManager.checkPDFDownloaded(code)
}
