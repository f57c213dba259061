package com.welvibex.torvaTro.projects.cartdetails

import com.welvibex.torvaTro.projects.QuoteManager

import java.io.File

/**
 * Adapter class that exposes the XLS File getter through a Function1 type
 */
internal class QuoteXlsFileGetter(
    private val quoteManager: QuoteManager
) : (String) -> File? {
    /**
     * Returns whatever File the manager gives for this code. Nothing here checks that it exists.
     */
    override fun invoke(code: String): File? = quoteManager.getXLSFile(code)
}
