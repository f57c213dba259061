/*
 * Pairs one page's Pagination with its list of ProductSuggestions documents.
 */
package com.welvibex.torvaTro.base.model

import java.util.ArrayList

data class ProductSuggestionsPA(
    var pagination: Pagination,
    var documents : ArrayList<ProductSuggestions>
)
