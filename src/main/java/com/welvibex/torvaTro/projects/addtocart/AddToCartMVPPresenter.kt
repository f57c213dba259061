/*
 * Presenter contract for the add-to-cart screen: load carts, save a changed list, start cart
 * creation.
 */
package com.welvibex.torvaTro.projects.addtocart

import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.base.model.Cart

interface AddToCartMVPPresenter : Presenter<AddToCartMVPView> {
    fun loadCartList()
    fun updateList(list: List<Cart>)
    fun createNewCart()
}
