/*
 * Callbacks the presenter uses to show carts, open cart creation, report errors, close the screen
 * and toggle the progress indicator.
 */
package com.welvibex.torvaTro.projects.addtocart

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.Cart

interface AddToCartMVPView : MvpView {
    fun showCartList(listCartItems: List<Cart>)
    fun showCreateCartActivity()
    fun showError(error: Throwable)
    fun hideScreen()
    fun progressShow()
    fun progressDismiss()
}
