/*
 * Maps a quote name to its PDF QuoteFileState by calling QuoteManager.checkPDFDownloaded.
 */
package com.welvibex.torvaTro.projects.share

import com.welvibex.torvaTro.projects.QuoteManager

internal class QuotePdfStateChecker(
    private val quoteManager: QuoteManager
) : (String) -> QuoteManager.QuoteFileState {

    override fun invoke(quoteName: String) =
        quoteManager.checkPDFDownloaded(quoteName)
}
