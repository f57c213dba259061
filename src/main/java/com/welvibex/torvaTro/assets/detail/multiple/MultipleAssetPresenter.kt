/*
 * Presenter contract for showing a batch of assets and deleting one of them.
 */
package com.welvibex.torvaTro.assets.detail.multiple

import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.base.model.Asset

interface MultipleAssetPresenter : Presenter<MultipleAssetView> {
    fun init(assets: ArrayList<Asset>)
    fun removeAsset(asset: Asset)
}
