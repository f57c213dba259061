/*
 * Callbacks that RangeDetailPresenter calls on the main thread to show a range, its document
 * pages, favorite icon, basket badge, errors and loading state.
 */
package com.welvibex.torvaTro.range.detail

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.Document
import com.welvibex.torvaTro.base.model.Range

interface RangeDetailView : MvpView {
    fun populateRange(range: Range)

    fun showDefaultDocuments(documents: List<Document>)

    fun toggleFavoriteIcon(isFavorited: Boolean)

    fun onRangeError(throwable: Throwable)

    fun updateBadgeBasket(count: Int)

    fun hideRetryView()

    fun showEmptyText(show: Boolean)

    fun showLayoutRangeDetail(show: Boolean)

    fun showProgress(show: Boolean)
}
