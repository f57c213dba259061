/*
 * Drives the asset details screen: attachView creates a supervisor job and a main-thread scope,
 * and each action launches a coroutine there that calls the asset or product repository and
 * reports progress, results or errors to the view. attachView must run before any action, because
 * job and presenterScope are lateinit. detachView cancels the job and drops the view, so any later
 * view calls are skipped through the null-safe calls. productId is shared state: getAssetDetails
 * or checkProductInCatalog sets it, and onProductClicked reads it.
 */
package com.welvibex.torvaTro.assets.detail

import android.net.Uri
import com.telbelia.MainRepository
import com.welvibex.torvaTro.base.model.Account
import com.welvibex.torvaTro.base.model.Asset
import com.welvibex.torvaTro.base.model.network.AssetVerificationRequest
import com.welvibex.torvaTro.utils.AuthenticationManager
import com.se.module.seauth.core.model.SEAuthStateToken
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

class AssetDetailsPresenter @Inject constructor(
    private val mainRepository: MainRepository,
    private val authManager: AuthenticationManager
) : AssetDetailsMvpPresenter {

    private var view: AssetDetailsMvpView? = null

    /**
     * A new one is created on each attachView; being a SupervisorJob, one failing child coroutine
     * does not cancel the others.
     */
    private lateinit var job: Job
    private lateinit var presenterScope: CoroutineScope

    private val disp = CompositeDisposable()
    /**
     * Holds the last product id found; while it is null, onProductClicked falls back to the
     * asset's commercial reference.
     */
    private var productId: String? = null

    override fun attachView(mvpView: AssetDetailsMvpView) {
        this.view = mvpView
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        job.cancel()
        this.view = null
        disp.clear()
    }

    override fun getAssetDetails(assetId: String, siteId: String) {
        var assetResult: Asset? = null
        presenterScope.launch {
            view?.showProgress(true)
            try {
                // Both repository calls run eagerly as flowOf arguments, asset first; zip pairs
                // the single asset with the single account, so collect runs once with the merged
                // asset.
                flowOf(mainRepository.assetsRepository.getAssetById(assetId))
                    .zip(flowOf(mainRepository.assetsRepository.getAccountById(siteId)),
                        { asset, site -> addSiteNameFunc(asset, site) })
                    .collect {
                        // Assigned before the product search, so if the search or the !! on
                        // commercialReference throws, the asset still reaches showAssetDetails
                        // below.
                        assetResult = it
                        val searchAsset =
                            mainRepository.assetsRepository.searchAssetProducts(it.commercialReference!!)

                        productId = searchAsset?.productId
                    }
            } catch (e: Throwable) {
                view?.showProgress(false)
            }
            // Runs after both success and failure, so the view may receive null when the asset
            // fetch failed.
            view?.showAssetDetails(assetResult)
        }
    }

    private fun addSiteNameFunc(asset: Asset, site: Account): Asset {
        // Copies the account's title address only when the asset's siteId equals the account's
        // _id; otherwise the asset is returned unchanged.
        if (asset.siteDetails?.siteId == site._id)
            asset.siteFullName = site.addressForTitle
        return asset
    }

    override fun getAssetVerificationCode(
        commercialReference: String?,
        serialNumber: String?,
        address: String?
    ) {
        presenterScope.launch {
            view?.showProgress(true)
            try {
                val assetVerificationRequest =
                    AssetVerificationRequest(commercialReference, serialNumber, address)
                val verificationUrlResponse =
                    mainRepository.assetsRepository.getVerificationUrl(assetVerificationRequest)
                // A null url leaves the view untouched apart from the progress indicator.
                verificationUrlResponse.url?.let {
                    view?.fillVerificationUrl(it)
                }
            } catch (e: Throwable) {
                view?.showProgress(false)
            }
            // Progress is hidden on both paths, so after a failure showProgress(false) is sent
            // twice.
            view?.showProgress(false)
        }
    }

    override fun updateAsset(asset: Asset) {
        presenterScope.launch {
            view?.showProgress(true)
            try {
                mainRepository.assetsRepository.updateAsset(asset)
                view?.assetVerified()
            } catch (e: Throwable) {
                view?.showProgress(false)
            }
        }
    }

    override fun deleteAsset(assetId: String, isDispose: Boolean) {
        presenterScope.launch {
            // When isDispose is false, no progress is shown and a successful delete does nothing
            // more, but a failure still shows an error and calls returnPreviousScreen(false).
            view?.dismissUndoDeleteSnackbar()
            if (isDispose) {
                view?.showProgress(true)
            }
            try {
                mainRepository.assetsRepository.deleteAsset(assetId)
                if (isDispose) {
                    view?.returnPreviousScreen(true)
                }
            } catch (e: Throwable) {
                view?.showGeneralError()
                view?.returnPreviousScreen(false)
            }
            if (isDispose) {
                view?.showProgress(false)
            }
        }
    }

    override fun onProductClicked(asset: Asset) {
        view?.openProductScreen(productId ?: asset.commercialReference)
    }

    override fun onSafeRepositoryClicked(asset: Asset?, url: String) {
        onCustomTabStarted()
        view?.refreshSafeRepoSSOToken(authManager, asset, url)
    }

    override fun onSaveRepositoryTokenRefreshed(
        token: SEAuthStateToken?,
        asset: Asset?,
        url: String
    ) {
        if (token != null && asset != null) {
            val commercialReference = asset.commercialReference
            val serialNumber = asset.assetDetails?.serialNumber

            // Built by plain concatenation: with reference ABC and serial 123 the part after url
            // reads ref=ABC/sn=123, followed by the token fragment; a null serial becomes the text
            // null.
            val uri: Uri =
                Uri.parse(
                    url + "ref=" + commercialReference + "/sn=" + serialNumber
                            + "#user-token=" + token.accessToken + "&origin=myschneiderapp"
                )
            // If the view has been detached, the elvis branch reports the failure instead.
            view?.openCustomTab(uri) ?: startSafeRepositoryFailed()
        } else {
            startSafeRepositoryFailed()
        }
    }

    override fun onCustomTabStarted() {
        view?.showUnblockingProgress(true)
        view?.setSafeRepoButtonEnabled(false)
    }

    override fun onCustomTabFinished() {
        view?.showUnblockingProgress(false)
        view?.setSafeRepoButtonEnabled(true)
    }

    private fun startSafeRepositoryFailed() {
        view?.showGeneralError()
        // Re-enables the safe repository button and hides the progress so the user can try again.
        onCustomTabFinished()
    }

    override fun checkProductInCatalog(asset: Asset?) {
        presenterScope.launch {
            val ref = asset?.commercialReference ?: ""
            // runCatching swallows every failure, so a failed search leaves productId and the view
            // unchanged.
            runCatching {
                val product = mainRepository.productRepository.searchProducts(ref)
                // Only a result whose type is "product" updates productId and notifies the view.
                if (product?.type == "product") {
                    productId = product?.productId
                    view?.onProductExistsInCatalog()
                }
            }
        }
    }
}
