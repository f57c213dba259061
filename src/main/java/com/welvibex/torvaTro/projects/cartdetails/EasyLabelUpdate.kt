/*
 * Saves an edited easy label together with its cart. It uploads the image file first when the
 * label needs it, then updates the label and cart stores and reloads the cart; the reload also
 * runs after a failure.
 */
package com.welvibex.torvaTro.projects.cartdetails

import android.util.Log
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.EasyLabel
import com.welvibex.torvaTro.base.model.EasyLabelInfoImageFile
import kotlin.coroutines.cancellation.CancellationException

internal class EasyLabelUpdate(
    private val easyLabel: EasyLabel,
    private val presenter: CartDetailsPresenter,
    private val cart: Cart,
    private val file: EasyLabelInfoImageFile?,
    private val info: CurrentEasyLabelInfo?
) {

    suspend fun execute() {
        // A failure skips the steps after it; it is logged, the progress is hidden and the cart
        // is reloaded.
        runCatching {
            if (easyLabel.isNeedToUploadImageFile())
                presenter.uploadEasyLabelFile(cart, easyLabel, file, false)

            presenter.easyLabelDataStore.update(easyLabel)
            presenter.dataStore.update(cart)

            presenter.loadCartData(cart, info)
        }.onFailure {
            // Cancellation is rethrown so the coroutine still stops, instead of being logged and
            // followed by a reload.
            if (it is CancellationException) throw it
            Log.e("EasyLabelUpdate", "Easy label update failed", it)
            presenter.cartDetailsMVPView?.showProgress(false)
            presenter.loadCartData(cart, info)
        }
    }
}
