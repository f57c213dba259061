/*
 * Sets out the screen callbacks for serial-number entry: per-row invalid or duplicate marks,
 * navigation to registration or details, progress and errors.
 */
package com.welvibex.torvaTro.assets.register.serialnumber

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.Asset

interface AssetSNRegisterMVPView : MvpView {
    fun showSNInvalid(position: Int)
    fun showAssetExits(position: Int)
    fun gotoRegisterAsset(
        snumbers: List<String>,
        asset: Asset
    )

    fun gotoAssetDetails(asset: Asset)
    fun showProgress(show: Boolean)
    fun showError(throwable: Throwable)
}
