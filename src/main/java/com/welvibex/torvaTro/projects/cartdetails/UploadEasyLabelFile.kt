/*
 * Uploads an easy label's image and saves the returned storage key on the label. The project
 * repository supplies an upload URL, which goes to the uploader with the file's content type and
 * URI. The key is then stored as panelPictureFileId on a copy of the label.
 */
package com.welvibex.torvaTro.projects.cartdetails

import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.EasyLabel
import com.welvibex.torvaTro.base.model.EasyLabelInfoImageFile
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import kotlin.coroutines.cancellation.CancellationException

suspend fun CartDetailsPresenter.uploadEasyLabelFile(
    easyLabelInfoImageFile: EasyLabelInfoImageFile,
    easyLabel: EasyLabel,
    cart: Cart,
    isNeedToRefresh: Boolean
) {
    try {
        // A missing content type throws here and ends in the upload error dialog below.
        val contentType = easyLabelInfoImageFile.contentType
            ?: throw IllegalArgumentException("Cannot determine content type or file name")

        val fileName = easyLabelInfoImageFile.fileName
        val fileSize = easyLabelInfoImageFile.fileSize
        val uri = easyLabelInfoImageFile.uri

        val response =
            mainRepository.projectRepository.getLabelFileUploadUrl(fileName, easyLabel._id, cart._id, fileSize)

        val storageKey =
            uploader.uploadFile(response!!, contentType, null, uri)

        easyLabelDataStore.update(easyLabel.copy(panelPictureFileId = storageKey))

        if (isNeedToRefresh) {
            loadCartData(cart)
        }

    } catch (e: Throwable) {
        // Cancellation is rethrown so that a cancelled coroutine never shows the error dialog.
        if (e is CancellationException) throw e
        cartDetailsMVPView?.showProgress(false)

        // A "not found" API error still refreshes the cart instead of showing the upload error
        if (e is AmplifyCoreException.ApiException && e.code.hashCode() == 404) {
            if (isNeedToRefresh) {
                loadCartData(cart)
            }
        } else {
            cartDetailsMVPView?.showUploadErrorDialog()
        }
    }
}
