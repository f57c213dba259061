/*
 * Pairs a product search response with an optional search string and optional code scanning
 * results.
 */
package com.welvibex.torvaTro.base.model

import com.welvibex.torvaTro.base.model.network.SearchProductResponse
import com.welvibex.torvaTro.base.scanner.CodeScanningResults

data class SearchProductResult(
        val searchProductResponse: SearchProductResponse,
        val searchString: String?,
        val codeScanningResults: CodeScanningResults?
)
