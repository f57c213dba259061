package com.welvibex.torvaTro.projects.cartdetails

import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.EasyLabel
import com.welvibex.torvaTro.base.model.EasyLabelInfoImageFile

internal class EasyLabelUpdate(
    private val easyLabel: EasyLabel,
    private val presenter: CartDetailsPresenter,
    private val cart: Cart,
    private val file: EasyLabelInfoImageFile?,
    private val info: CurrentEasyLabelInfo?
) {

    suspend fun execute() {
        // Any failure is swallowed, and the steps after it, including the reload, are skipped.
        runCatching {
            if (easyLabel.isNeedToUploadImageFile())
                presenter.uploadEasyLabelFile(cart, easyLabel, file, false)

            presenter.easyLabelDataStore.update(easyLabel)
            presenter.dataStore.update(cart)

            presenter.loadCartData(cart, info)
        }
    }
}
