/*
 * Presenter contract for the search screen, adding only the search-text entry point.
 */
package com.welvibex.torvaTro.assets.extendedCatalog.search

import com.welvibex.torvaTro.base.Presenter

interface SearchExtendedCatalogRangesMVPPresenter : Presenter<SearchExtendedCatalogRangesMVPView> {

    fun handleSearch(searchText: String)
}
