/*
 * Callbacks the presenter uses to deliver loaded favourite products and ranges, failures, and each
 * confirmed unfavourite.
 */
package com.welvibex.torvaTro.mycorner.myProducts

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.Range

interface MyProductsMVPView: MvpView {
    fun showProducts(products: List<Product>)
    fun showRanges(ranges: List<Range>)
    fun showError(error: Throwable)
    fun onFavoriteProductRemoved(product: Product)
    fun onFavoriteRangeRemoved(range: Range)
}
