/*
 * Lets the search screen request which order search types have results.
 */
package com.welvibex.torvaTro.projects.orderlist.search

import com.welvibex.torvaTro.base.Presenter

interface OrderSearchMvpPresenter : Presenter<OrderSearchMvpView> {
    fun getAvailableFilters()
}
