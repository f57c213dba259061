/*
 * Adapts a function-typed document callback, forwarding each clicked document to the fragment's
 * onDocumentClicked.
 */
package com.welvibex.torvaTro.product.details

import com.welvibex.torvaTro.base.model.DocumentFile

class DocumentClickListener(private val receiver: NewProductDetailsFragment) : (DocumentFile) -> Unit {
    override fun invoke(document: DocumentFile) {
        receiver.onDocumentClicked(document)
    }
}
