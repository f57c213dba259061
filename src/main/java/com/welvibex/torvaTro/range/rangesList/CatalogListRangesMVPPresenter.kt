/*
 * Presenter contract for a catalog's range list: loading ranges by business and category ids,
 * searching, favorites and the basket badge, bound to CatalogListRangesMVPView.
 */
package com.welvibex.torvaTro.range.rangesList

import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.base.model.Range
import com.welvibex.torvaTro.base.scanner.CodeScanningResults

interface CatalogListRangesMVPPresenter : Presenter<CatalogListRangesMVPView> {
    fun findRanges(businessId: String, catId: String)

    /**
     * Scan results are nullable, so a search may carry only typed text.
     */
    fun handleSearch(searchString: String, codeScanningResults: CodeScanningResults?)

    fun toggleFavorite(range: Range)

    fun updateFavorites(ranges: List<Range>)

    fun updateBadgeBasket()
}
