/*
 * Presenter contract for the asset-delete screen, adding deletion by account id.
 */
package com.welvibex.torvaTro.assets.delete

import com.welvibex.torvaTro.base.Presenter

interface AssetDeleteMvpPresenter : Presenter<AssetDeletesMvpView> {
    fun deleteAsset(accountId: String)
}
