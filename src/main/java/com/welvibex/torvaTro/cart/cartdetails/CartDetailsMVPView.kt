package com.welvibex.torvaTro.cart.cartdetails

import com.torvaTro.login.base.MvpView
import com.welvibex.torvaTro.base.data.model.Cart
import com.welvibex.torvaTro.base.data.model.CartProduct
import java.math.BigDecimal

interface CartDetailsMVPView : MvpView {

    //call for show account
    fun showAccount(cart: Cart?)

    //call for show title
    fun showTitle(cart: Cart)

    fun showCartProduct(product: CartProduct)
    fun showCartProducts(listCartItems: List<CartProduct>)
    fun updateCart(item: Cart)
    /**
     * Shows the cart total and item list; amount is 0 when the caller leaves it out.
     */
    fun showCartFooter(totalCost: BigDecimal, availablePrice: Boolean, amount: Int = 0, listCartItems: List<CartProduct>)

    //call for show progress
    fun progressShow()

    //call for dismiss progress
    fun progressDismiss()
}
