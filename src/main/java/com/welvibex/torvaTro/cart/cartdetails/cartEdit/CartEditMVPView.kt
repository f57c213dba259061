/*
 * Callbacks the cart edit screen exposes: receiving taken names, showing an account, opening
 * account selection, confirming, closing, and showing or hiding progress.
 */
package com.welvibex.torvaTro.cart.cartdetails.cartEdit

import com.torvaTro.login.base.MvpView
import com.welvibex.torvaTro.base.data.model.CartAccount

interface CartEditMVPView : MvpView {

    fun setCartNames(names: List<String>)

    fun confirmChanges()

    fun showAccount(account: CartAccount?)

    fun getAccounts(accountId: String?)

    fun hideScreen()

    fun progressShow()

    fun progressDismiss()
}
