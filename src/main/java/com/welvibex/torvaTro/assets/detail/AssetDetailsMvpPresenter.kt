/*
 * Contract for the asset-details presenter: loading, verifying, updating and deleting an asset,
 * checking the product catalog, and opening the safe repository in a custom tab after a token
 * refresh, reporting results through AssetDetailsMvpView.
 */
package com.welvibex.torvaTro.assets.detail

import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.base.model.Asset
import com.se.module.seauth.core.model.SEAuthStateToken

interface AssetDetailsMvpPresenter : Presenter<AssetDetailsMvpView> {
    fun getAssetDetails(assetId: String, siteId: String)
    fun getAssetVerificationCode(commercialReference: String?, serialNumber: String?, address: String? = null)
    fun deleteAsset(assetId: String, isDispose: Boolean = false)
    fun checkProductInCatalog(asset: Asset?)
    fun onProductClicked(asset: Asset)
    fun updateAsset(asset: Asset)
    fun onSaveRepositoryTokenRefreshed(token: SEAuthStateToken?, asset: Asset?, url: String)
    fun onCustomTabStarted()
    fun onCustomTabFinished()
    fun onSafeRepositoryClicked(asset: Asset?, url: String)
}
