/*
 * Declares the presenter contract for range search results: loading a query, toggling one
 * favorite, and updating the favorites list.
 */
package com.welvibex.torvaTro.genericSearch.result.ranges

import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.base.model.Range

interface RangeSearchResultMVPPresenter : Presenter<RangeSearchResultView> {
    fun loadSearch(query: String)
    fun toggleFavorite(range: Range)
    fun updateFavorites(list: List<Range>)
}
