/*
 * Contract for a presenter that registers assets one by one, creating new ones or updating one.
 */
package com.welvibex.torvaTro.assets.register.create

import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.base.model.Asset

interface AssetCreateMVPPresenter : Presenter<AssetCreateMVPView> {
   fun init(asset: Asset, numbers: Array<String> = emptyArray())
   fun createAsset(asset: Asset)
   fun updateAsset(asset: Asset)
}
