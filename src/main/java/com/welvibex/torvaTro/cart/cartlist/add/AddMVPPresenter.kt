/*
 * Actions the add-cart view triggers: loading cart names, saving a cart and relaying an account
 * click back to the view.
 */
package com.welvibex.torvaTro.cart.cartlist.add

import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.base.data.model.Cart

interface AddMVPPresenter: Presenter<AddMVPView> {
    fun loadCartNames()
    fun createCart(cart: Cart)
    fun companyClick(accountId: String?)
}
