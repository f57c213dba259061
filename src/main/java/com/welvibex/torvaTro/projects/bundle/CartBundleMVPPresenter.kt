/*
 * Contract for saving a new name for one bundle of a cart, found by its id.
 */
package com.welvibex.torvaTro.projects.bundle

import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.base.model.Cart

interface CartBundleMVPPresenter : Presenter<CartBundleMVPView> {
    fun update(cart: Cart, cartBundleId: String, cartBundleName: String)
}
