/*
 * Sets out serial-number screen actions: loading assets, checking entered numbers, moving to
 * registration, and opening a matching existing asset.
 */
package com.welvibex.torvaTro.assets.register.serialnumber

import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.base.model.Asset

interface AssetSNRegisterMVPresenter : Presenter<AssetSNRegisterMVPView> {
    fun proceed(items: List<String>, asset: Asset)
    fun viewExistingAsset(sn: String, comref: String, rangeId: String)
    fun verifyAsset(items: List<String>, asset: Asset)
    fun fetchAllAssets()
}
