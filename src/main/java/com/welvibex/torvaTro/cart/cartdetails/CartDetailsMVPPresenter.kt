/*
 * Lists the actions the cart details screen asks of its presenter: product clicks, loading and
 * removing a cart, building an email for a cart, and saving on close.
 */
package com.welvibex.torvaTro.cart.cartdetails

import android.content.Context
import com.torvaTro.login.base.Presenter
import com.welvibex.torvaTro.base.data.model.Cart
import com.welvibex.torvaTro.base.data.model.CartProduct

interface CartDetailsMVPPresenter : Presenter<CartDetailsMVPView> {
    fun onCartProductClick(product: CartProduct)
    fun loadCartProducts(item: Cart)
    fun removeProduct(cart: Cart)
    fun makeEmailForCart(context: Context, cart: Cart, emailAddress: String?)
    fun saveCloseTheScreen(updateCart: Cart)
}
