package com.welvibex.torvaTro.projects.cartdetails

import com.welvibex.torvaTro.base.model.ProjectQuote

/**
 * Callback that opens the quote PDF file through the fragment
 */
internal class OpenQuotePdf(
    private val fragment: CartDetailsFragment
) : (ProjectQuote) -> Unit {
    /**
     * All opening work runs in the fragment. This class only forwards the quote.
     */
    override fun invoke(projectQuote: ProjectQuote) {
        fragment.openQuotePDFFile(projectQuote)
    }
}
