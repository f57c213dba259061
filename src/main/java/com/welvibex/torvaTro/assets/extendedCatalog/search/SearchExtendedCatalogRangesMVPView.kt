/*
 * Display states the presenter switches the search screen between: results, start hint, nothing
 * found, and hiding the list or empty view.
 */
package com.welvibex.torvaTro.assets.extendedCatalog.search

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.ExtendedCatalogComponentWithParentName

interface SearchExtendedCatalogRangesMVPView : MvpView {

    fun showRanges(rangesList: List<ExtendedCatalogComponentWithParentName>)

    fun hideEmptyView()

    fun hideList()

    fun showEmptyView()

    fun showNothingFound()
}
