/*
 * Declares the presenter contract for order search results: a paged order load by search type and
 * text, with page stepping and reset.
 */
package com.welvibex.torvaTro.cart.orderlist.search.result

import com.welvibex.torvaTro.base.Presenter

interface OrderSearchResultMvpPresenter: Presenter<OrderSearchResultMvpView> {

    fun loadOrdersBy(searchType: String?, searchString: String?, purchaserID: String?, businessUnit:String?, hasInternetConnection:Boolean)
    fun incrementPage()
    fun clearPage()
}
