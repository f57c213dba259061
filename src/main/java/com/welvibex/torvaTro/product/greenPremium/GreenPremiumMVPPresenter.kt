/*
 * Contract for loading a product's green premium data by id.
 */
package com.welvibex.torvaTro.product.greenPremium

import com.welvibex.torvaTro.base.Presenter

interface GreenPremiumMVPPresenter : Presenter<GreenPremiumMVPView> {
    fun getGreenPremium(productId: String)
}
