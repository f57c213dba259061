/*
 * Callbacks the range search presenter drives: progress visibility, errors, and the
 * favorite-marked result list.
 */
package com.welvibex.torvaTro.genericSearch.result.ranges

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.Range

interface RangeSearchResultView : MvpView {
    fun showProgress(show: Boolean)
    fun searchError(error: Throwable)
    fun fillSearchResult(items: List<Range>)
}
