/*
 * Callbacks a presenter uses to show loaded product types, an error, progress, or the empty state.
 */
package com.welvibex.torvaTro.assets.product.type

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.data.model.ProductType

interface ProductTypeMVPView : MvpView {
    fun showProductTypes(result: List<ProductType>)
    fun showError(throwable: Throwable)
    fun showProgress(show: Boolean)
    fun showEmptyView(show: Boolean)
}
