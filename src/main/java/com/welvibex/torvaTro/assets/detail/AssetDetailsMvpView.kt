/*
 * Callbacks the presenter uses to drive the asset-details screen: progress, errors, loaded data,
 * navigation and the safe-repository button; it also extends CustomTabStarterMVPView.
 */
package com.welvibex.torvaTro.assets.detail

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.Asset
import com.welvibex.torvaTro.customTab.CustomTabStarterMVPView
import com.welvibex.torvaTro.utils.AuthenticationManager

interface AssetDetailsMvpView : MvpView, CustomTabStarterMVPView {
    fun assetVerified()
    fun showDeleteError()
    fun fillVerificationUrl(url: String)
    fun showAssetDetails(assetDetails: Asset?)
    fun onProductExistsInCatalog()
    fun showProgress(show: Boolean)
    fun showUnblockingProgress(show: Boolean)
    fun showGeneralError()
    fun openProductScreen(productId: String?)
    fun dismissUndoDeleteSnackbar()
    fun setSafeRepoButtonEnabled(enabled: Boolean)
    fun returnPreviousScreen(isNeedToUpdate: Boolean)
    /**
     * Takes the same asset and url that the presenter's onSaveRepositoryTokenRefreshed receives
     * along with the token.
     */
    fun refreshSafeRepoSSOToken(authManager: AuthenticationManager, asset: Asset?, url: String)
}
