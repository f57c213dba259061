/*
 * Declares what a cart-edit presenter offers its CartEditMVPView: loading cart names, saving or
 * removing a cart, and uploading or deleting the cart's document files.
 */
package com.welvibex.torvaTro.projects.cartdetails.cartEdit

import android.net.Uri
import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.CartDocumentFile

interface CartEditMVPPresenter : Presenter<CartEditMVPView> {

    fun deleteUploadedFile(cart: Cart, doc: CartDocumentFile)

    fun loadCartNames(currentName: String)

    fun removeCart(cart: Cart)

    fun saveChanges(item: Cart)

    fun uploadDocumentFile(
        cart: Cart,
        uri: Uri,
        fileName: String?,
        contentType: String?,
        fileSize: Long
    )

}
