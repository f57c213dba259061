/*
 * Actions a cart list presenter offers its view: loading, reloading, creating and removing carts.
 */
package com.welvibex.torvaTro.projects.cartlist

import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.base.model.Cart

interface CartListMVPPresenter : Presenter<CartListMVPView> {

    fun loadCartList()

    fun removeCart(cart: Cart)

    fun createCart(cartName: String)

    fun reloadCartList()
}
