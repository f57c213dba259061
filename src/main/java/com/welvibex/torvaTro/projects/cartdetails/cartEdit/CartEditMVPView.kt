/*
 * Declares the callbacks a cart-edit screen must handle from its presenter, covering progress
 * display, building size choices, cart names, uploaded images, errors and closing.
 */
package com.welvibex.torvaTro.projects.cartdetails.cartEdit

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.BuildingSizeTypeThai
import com.welvibex.torvaTro.base.model.BuildingSizeTypeVN
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.CartUserFile

interface CartEditMVPView : MvpView {
    fun hideProgress()

    /**
     * The size may be null, so implementations must handle a missing value; the VN variant below
     * has the same rule.
     */
    fun loadBuildingSizesThai(buildingSize: BuildingSizeTypeThai?)

    fun loadBuildingSizesVN(buildingSize: BuildingSizeTypeVN?)

    fun onCartDeleted()

    fun refreshUploadCartImages(cart: Cart, images: List<CartUserFile>)

    fun hideScreen()

    fun setCartNames(cartNames: List<String>)

    fun showProgress()

    fun showUploadFileError(e: Throwable)
}
