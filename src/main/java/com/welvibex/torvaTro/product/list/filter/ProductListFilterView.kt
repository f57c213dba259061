/*
 * Callbacks the filter presenter uses to show progress and the filter list.
 */
package com.welvibex.torvaTro.product.list.filter

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.ProductListFilter

interface ProductListFilterView : MvpView {
    fun showProgress()
    fun hideProgress()
    fun showFilters(response: List<ProductListFilter>)
}
