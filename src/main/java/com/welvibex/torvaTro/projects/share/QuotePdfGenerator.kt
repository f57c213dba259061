/*
 * Function object that forwards a context, a quote and a cart name to QuoteManager.generatePDF, so
 * callers depend only on a function type.
 */
package com.welvibex.torvaTro.projects.share

import android.content.Context
import com.welvibex.torvaTro.base.model.ProjectQuote
import com.welvibex.torvaTro.projects.QuoteManager

internal class QuotePdfGenerator(
    private val quoteManager: QuoteManager
) : (Context, ProjectQuote, String) -> Unit {

    override fun invoke(context: Context, quote: ProjectQuote, cartName: String) {
        quoteManager.generatePDF(
            context,
            quote,
            cartName
        )
    }
}
