/*
 * Actions the categories screen asks of its presenter: loading categories for a filter, refreshing
 * the basket badge, opening the basket and running searches.
 */
package com.welvibex.torvaTro.catalog.category

import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.base.scanner.CodeScanningResults

interface CatalogCategoriesMVPPresenter: Presenter<CatalogCategoriesMVPView> {
    fun findCategories(filterId: String)
    fun updateBadgeBasket()
    fun openBasketIfPossible()
    fun handleSearch(searchString: String, codeScanningResults: CodeScanningResults?)
}
