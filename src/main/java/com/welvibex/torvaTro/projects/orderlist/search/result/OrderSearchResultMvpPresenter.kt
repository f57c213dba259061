/*
 * Defines the presenter contract for search results: load a page of orders, and advance or reset
 * the page counter between loads.
 */
package com.welvibex.torvaTro.projects.orderlist.search.result

import com.welvibex.torvaTro.base.Presenter

interface OrderSearchResultMvpPresenter : Presenter<OrderSearchResultMvpView> {
    fun loadOrdersBy(searchType: String?, searchString: String?, purchaserID: String?, businessUnit: String?, hasInternetConnection: Boolean)
    fun incrementPage()
    fun clearPage()
}
