/*
 * Callbacks a registration screen implements so the presenter can show each next asset, progress,
 * per-asset success, errors and the final list.
 */
package com.welvibex.torvaTro.assets.register.create

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.Asset

interface AssetCreateMVPView : MvpView {
   fun applyNextAsset(asset: Asset, current: Int, amount: Int)
   fun showProgress(show: Boolean)
   fun showRegisterSuccess(sn: String)
   fun assetGetError(throwable: Throwable)
   fun completeRegistartion(assets: ArrayList<Asset>)
}
