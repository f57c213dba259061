/*
 * Presenter contract for the add-to-cart screen: load carts, create one, save changed carts.
 */
package com.welvibex.torvaTro.cart.addtocart

import com.torvaTro.login.base.Presenter
import com.welvibex.torvaTro.base.data.model.Cart

interface AddToCartMVPPresenter : Presenter<AddToCartMVPView> {

    fun loadCartList()

    fun createNewCart()

    fun updateList(cartsToUpdating: List<Cart>)

}
