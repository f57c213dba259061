/*
 * Lists the callbacks through which the presenter reports back to the web view screen: product
 * results for cart and bundle flows, a bundle's range, asset registration, errors with the items
 * to retry, progress, and requested products that were not found.
 */
package com.welvibex.torvaTro.webView

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.CartProduct
import com.welvibex.torvaTro.base.model.Range
import com.welvibex.torvaTro.base.model.ezSelector.EZItem
import com.welvibex.torvaTro.widget.RetryView

interface SchneiderWebViewMVPView : MvpView {

    fun onProductsReceived(list: List<CartProduct>)
    fun onProductsReceived(id: String, quantity: Int, list: List<CartProduct>)
    fun onProductsReceived(id: String, quantity: Int, list: List<CartProduct>, range: Range?)
    fun assetRegistrationDone()
    fun onError(error: Throwable, items: ArrayList<EZItem>)
    fun showProgressIfAny(show: Boolean = false)
    fun getRetryView(): RetryView?
    fun showProductsNotFoundDialog(absent: Set<String>, received: List<CartProduct>, id: String?, quantity: Int?)
}
