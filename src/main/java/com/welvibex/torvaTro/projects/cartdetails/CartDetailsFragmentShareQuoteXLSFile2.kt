/*
 * Exposes QuoteManager.generateXLS as a three-argument function, so code that expects a Function3
 * can ask for an XLS of a quote under a given file name.
 */
package com.welvibex.torvaTro.projects.cartdetails

import android.content.Context
import com.welvibex.torvaTro.base.model.ProjectQuote
import com.welvibex.torvaTro.projects.QuoteManager

internal class CartDetailsFragmentShareQuoteXLSFile2(private val quoteManager: QuoteManager) : Function3<Context, ProjectQuote, String, Unit> {
    override fun invoke(context: Context, quote: ProjectQuote, fileName: String): Unit = quoteManager.generateXLS(context, quote, fileName)
}
