/*
 * Callbacks that the product search presenter uses to show results, report errors and toggle
 * progress.
 */
package com.welvibex.torvaTro.genericSearch.result.products

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.Product

interface ProductSearchResultView:MvpView {

    fun fillSearchResult(items: List<Product>)
    fun searchError(error: Throwable)
    fun showProgress(show:Boolean)
}
