/*
 * Presenter contract for the product type screen, adding one load request.
 */
package com.welvibex.torvaTro.assets.product.type

import com.welvibex.torvaTro.base.Presenter

interface ProductTypeMVPPresenter: Presenter<ProductTypeMVPView> {
    fun loadProductTypes()
}
