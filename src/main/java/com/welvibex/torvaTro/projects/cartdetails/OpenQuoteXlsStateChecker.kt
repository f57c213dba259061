package com.welvibex.torvaTro.projects.cartdetails

import com.welvibex.torvaTro.projects.QuoteManager

/**
 * Adapter class that exposes the XLS File state checker through a Function1 type
 */
internal class OpenQuoteXlsStateChecker(
    private val quoteManager: QuoteManager
) : (String) -> QuoteManager.QuoteFileState {
    /**
     * Checks the XLS download state, keyed by the given code, not the PDF one.
     */
    override fun invoke(code: String): QuoteManager.QuoteFileState =
        quoteManager.checkXLSDownloaded(code)
}
