/*
 * Declares what the web view screen asks of its presenter: cart products for an EZItem list,
 * products for a bundle's SCItem list with its id and quantity, and a bundle's range.
 */
package com.welvibex.torvaTro.webView

import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.base.model.CartProduct
import com.welvibex.torvaTro.base.model.ezSelector.EZItem
import com.welvibex.torvaTro.base.model.ezSelector.SCItem

interface SchneiderWebViewMVPPresenter: Presenter<SchneiderWebViewMVPView> {
    fun loadProducts(items: ArrayList<EZItem>)
    fun loadProducts(id: String, quantity: Int, items: List<SCItem>)
    fun loadRange(id: String, quantity: Int, list: List<CartProduct>)
}
