/*
 * Callbacks the add-to-cart screen implements so its presenter can show carts, errors and
 * progress, open cart creation or close.
 */
package com.welvibex.torvaTro.cart.addtocart

import com.torvaTro.login.base.MvpView
import com.welvibex.torvaTro.base.data.model.Cart

interface AddToCartMVPView : MvpView {
    fun showCartList(listCartItems: List<Cart>)

    fun showError(error: Throwable)

    fun progressShow()

    fun progressDismiss()

    fun showCreateCartActivity()

    fun hideScreen()

}
