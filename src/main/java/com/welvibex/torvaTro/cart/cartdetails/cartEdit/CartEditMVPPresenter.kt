/*
 * Presenter contract for cart editing: account selection, existing cart names, saving a cart and
 * loading its products.
 */
package com.welvibex.torvaTro.cart.cartdetails.cartEdit

import com.torvaTro.login.base.Presenter
import com.welvibex.torvaTro.base.data.model.Cart

interface CartEditMVPPresenter : Presenter<CartEditMVPView> {

    fun companyClick(accountId: String?)

    fun loadCartNames()

    fun saveChanges(item: Cart)

    fun loadCartProducts(item: Cart)
}
