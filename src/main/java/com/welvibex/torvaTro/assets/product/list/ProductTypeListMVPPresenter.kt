/*
 * Presenter contract for the product list, adding a load request.
 */
package com.welvibex.torvaTro.assets.product.list

import com.welvibex.torvaTro.base.Presenter

interface ProductTypeListMVPPresenter : Presenter<ProductTypeListMVPView> {
    fun loadProductByType()
}
