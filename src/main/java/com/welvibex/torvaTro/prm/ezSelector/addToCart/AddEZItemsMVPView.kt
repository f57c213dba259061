/*
 * Declares what the add-to-cart screen shows when the presenter reports progress, received carts,
 * an error toast, an upload error dialog or an error with optional carts, or closes the screen.
 */
package com.welvibex.torvaTro.prm.ezSelector.addToCart

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.Cart

interface AddEZItemsMVPView: MvpView {
    fun showProgress(show: Boolean)
    fun onCartsReceived(carts: List<Cart>)
    fun showErrorToast(message: String)
    fun onError(throwable: Throwable, carts: List<Cart>?)
    fun showUploadErrorDialog()
    fun hideScreen()
}
