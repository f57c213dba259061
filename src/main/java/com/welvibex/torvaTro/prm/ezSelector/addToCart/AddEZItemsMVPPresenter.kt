/*
 * Declares the presenter for the add-to-cart screen, which loads carts and project bricks, saves
 * an easy label or a quote against a list of carts, and updates carts.
 */
package com.welvibex.torvaTro.prm.ezSelector.addToCart

import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.EasyLabel
import com.welvibex.torvaTro.base.model.EasyLabelInfoImageFile
import com.welvibex.torvaTro.base.model.ProjectQuote

interface AddEZItemsMVPPresenter: Presenter<AddEZItemsMVPView> {
    fun loadCartList()
    /**
     * The image file may be null and the callback optional, and the caller passes in whether the
     * device has an internet connection.
     */
    fun saveEasyLabel(easyLabel: EasyLabel, carts: List<Cart>, easyLabelInfoImageFile: EasyLabelInfoImageFile?, hasInternetConnection: Boolean, callback: (() -> Unit)?)
    fun saveQuote(quote: ProjectQuote, carts: List<Cart>, callback: (() -> Unit)?)
    fun loadProjectBrickList()
    fun updateCarts(carts: List<Cart>)
}
