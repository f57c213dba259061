/*
 * Callbacks the product list presenter uses to send results, errors, progress and empty state to
 * its screen.
 */
package com.welvibex.torvaTro.assets.product.list

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.data.model.Product

interface ProductTypeListMVPView : MvpView {
    fun showError(throwable: Throwable)
    fun showProductTypes(result: List<Product>)
    fun showProgress(show: Boolean)
    fun showEmptyView(show: Boolean)
}
