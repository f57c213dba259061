/*
 * Declares the presenter contract for the add-cart screen. It covers creating, updating and
 * removing a cart, loading carts and cart names, and reacting to an account choice. It also
 * supplies a default new-cart name and uploads or deletes a cart's document file.
 */
package com.welvibex.torvaTro.projects.cartlist.add

import android.net.Uri

import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.CartDocumentFile

interface AddMVPPresenter : Presenter<AddMVPView> {

    fun createCart(cart: Cart)

    fun updateCart(cart: Cart)

    fun removeCart(cart: Cart)

    fun loadCarts()

    fun loadCartNames()

    fun companyClick(accountId: String?)

    fun getNewCartDefaultName(): String

    fun uploadDocumentFile(
        cart: Cart, uri: Uri, fileName: String?, contentType: String?, fileSize: Long
    )

    fun deleteUploadedFile(cart: Cart, document: CartDocumentFile)
}
