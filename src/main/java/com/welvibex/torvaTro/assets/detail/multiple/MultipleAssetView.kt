/*
 * View callbacks for listing the assets and reporting a registration by its serial number.
 */
package com.welvibex.torvaTro.assets.detail.multiple

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.Asset

interface MultipleAssetView : MvpView {

    fun populatelist(assets: ArrayList<Asset>)

    fun showRegisterSuccess(sn: String)
}
