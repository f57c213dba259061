/*
 * Declares the callbacks the add-cart presenter drives on its screen. They cover building sizes in
 * two regional variants, account display and lookup, and cart names and their default. They also
 * cover upload errors, refreshed cart images, general errors, progress, and closing the screen
 * with the resulting cart id.
 */
package com.welvibex.torvaTro.projects.cartlist.add

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.BuildingSizeTypeThai
import com.welvibex.torvaTro.base.model.BuildingSizeTypeVN
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.CartAccount
import com.welvibex.torvaTro.base.model.CartUserFile

interface AddMVPView : MvpView {
    fun loadBuildingSizesVN(buildingSizes: BuildingSizeTypeVN?)
    fun loadBuildingSizesThai(buildingSizes: BuildingSizeTypeThai?)
    fun showAccounts(account: CartAccount?)
    fun dismissActivity(cartId: String)
    fun getAccounts(accountId: String?)
    fun setCartNames(cartNames: List<String>)
    fun initDefaultCartName(txt: String)
    fun showUploadFileError(throwable: Throwable)
    fun refreshUploadCartImages(cart: Cart, documents: List<CartUserFile>)
    fun onError(throwable: Throwable)
    fun showProgress()
    fun hideProgress()
}
