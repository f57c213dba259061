/*
 * Maps a quote name to its XLS QuoteFileState by calling QuoteManager.checkXLSDownloaded.
 */
package com.welvibex.torvaTro.projects.share

import com.welvibex.torvaTro.projects.QuoteManager

internal class QuoteXlsStateChecker(
    private val quoteManager: QuoteManager
) : (String) -> QuoteManager.QuoteFileState {
    override fun invoke(quoteName: String) =
        quoteManager.checkXLSDownloaded(quoteName)
}
