/*
 * Callbacks the add-cart presenter drives: the list of cart names, errors, the saved cart's id on
 * closing, and requests to show accounts.
 */
package com.welvibex.torvaTro.cart.cartlist.add

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.data.model.CartAccount

interface AddMVPView: MvpView {
    fun showAccounts(account: CartAccount?)
    fun setCartNames(names: List<String>)
    fun onError(error: Throwable)
    fun dismissActivity(cartId: String)
    fun getAccounts(accountId: String?)
}
