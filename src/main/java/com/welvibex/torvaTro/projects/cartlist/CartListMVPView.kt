/*
 * Callbacks for showing carts, a newly created cart, errors and progress, and for opening a cart's
 * details.
 */
package com.welvibex.torvaTro.projects.cartlist

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.Cart

interface CartListMVPView : MvpView {

    fun showCarts(carts: List<Cart>)

    fun onCartCreated(cart: Cart)

    fun showError(error: Throwable)

    fun setProgressVisible(visible: Boolean)

    fun openCartDetails(cart: Cart, projectType: String = "")

}
