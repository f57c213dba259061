/*
 * Callbacks the cart list presenter uses to toggle the progress bar, deliver the loaded carts and
 * report failures.
 */
package com.welvibex.torvaTro.cart.cartlist

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.data.model.Cart

interface CartListMVPView : MvpView {
    fun setProgressVisible(visible: Boolean)
    fun showCartList(listCartItems: List<Cart>)
    fun showError(error: Throwable)
}
