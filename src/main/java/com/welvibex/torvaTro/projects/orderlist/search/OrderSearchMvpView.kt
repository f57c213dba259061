/*
 * Callbacks into the search screen for filter counts, progress and request errors.
 */
package com.welvibex.torvaTro.projects.orderlist.search

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.OrderSearchCount

interface OrderSearchMvpView : MvpView {

    fun showAvailableFilters(listSearchCount: List<OrderSearchCount>)

    fun showProgress(isShow: Boolean)

    fun handleServerError(throwable: Throwable)
}
