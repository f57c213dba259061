/*
 * Adapts QuoteManager.checkXLSDownloaded into a String-to-QuoteFileState function that passes the
 * file name through and returns the result unchanged.
 */
package com.welvibex.torvaTro.projects.cartdetails

import com.welvibex.torvaTro.projects.QuoteManager

internal class CartDetailsFragmentShareQuoteXLSFile1(private val quoteManager: QuoteManager) : Function1<String, QuoteManager.QuoteFileState> {
    override fun invoke(fileName: String): QuoteManager.QuoteFileState = quoteManager.checkXLSDownloaded(fileName)
}
