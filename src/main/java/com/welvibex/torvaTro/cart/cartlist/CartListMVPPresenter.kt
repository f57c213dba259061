/*
 * Contract for loading the cart list and deleting a single cart, driven by the cart list view.
 */
package com.welvibex.torvaTro.cart.cartlist

import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.base.data.model.Cart

interface CartListMVPPresenter : Presenter<CartListMVPView> {
    fun loadCartList()
    fun removeCart(cart: Cart)
}
