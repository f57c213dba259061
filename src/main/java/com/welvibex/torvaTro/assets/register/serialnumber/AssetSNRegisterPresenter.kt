/*
 * Checks entered serial numbers against a cached list of assets and reports the results to an
 * attached view. fetchAllAssets fills the cache once per presenter. verify and viewExistingAsset
 * search only that cache, so they find no match until it is filled. attachView must run before any
 * fetch, because it creates the coroutine scope.
 */
package com.welvibex.torvaTro.assets.register.serialnumber

import android.text.TextUtils

import com.telbelia.MainRepository
import com.welvibex.torvaTro.base.model.Asset

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AssetSNRegisterPresenter(
    private val mainRepository: MainRepository
) :
    AssetSNRegisterMVPresenter {
    /**
     * A new job and scope are made on each attach, so a detach cancels only the work launched
     * since the last attach.
     */
    private lateinit var job: Job
    private lateinit var presenterScope: CoroutineScope
    private var view: AssetSNRegisterMVPView? = null

    /**
     * The cache outlives detach and re-attach, but it is filled only while it is empty.
     */
    private val assets = arrayListOf<Asset>()

    override fun attachView(mvpView: AssetSNRegisterMVPView) {
        view = mvpView
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        job.cancel()
        this.view = null
    }

    override fun fetchAllAssets() {
        presenterScope.launch {
            // An empty result or a failure leaves the cache empty, so a later call fetches again.
            if (assets.isNotEmpty()) return@launch
            view?.showProgress(true)
            try {
                val result = mainRepository.assetsRepository.getAssets()
                assets.addAll(result)
            } catch (e: Throwable) {
                view?.showError(e)
            }
            view?.showProgress(false)
        }
    }

    override fun verifyAsset(items: List<String>, asset: Asset) {
        verify(items, asset)
    }

    override fun proceed(items: List<String>, asset: Asset) {
        if (verify(items, asset)) {
            // Empty entries are skipped by verify and left out of the list passed on.
            view?.gotoRegisterAsset(items.filterNot { TextUtils.isEmpty(it) }, asset)
        }
    }

    override fun viewExistingAsset(sn: String, comref: String, rangeId: String) {
        if (comref.isEmpty()) {
            // Without a commercial reference, match by range id instead
            assets.find { it.assetDetails?.serialNumber.equals(sn, true) && rangeId.equals(it.rangeId, true) }
                ?.let {
                    view?.gotoAssetDetails(it)
                }
            return
        }
        assets.find { it.assetDetails?.serialNumber.equals(sn, true) && comref.equals(it.commercialReference, true) }
            ?.let {
                view?.gotoAssetDetails(it)
            }
    }

    /**
     * Returns false if any non-empty entry fails. It does not stop at the first failure, so every
     * bad index is flagged. For example, with items ["", "A1", "REF"] and commercialReference
     * "REF", index 0 is skipped, index 2 is marked invalid, and index 1 is checked against the
     * cache. All comparisons ignore case.
     */
    private fun verify(items: List<String>, asset: Asset): Boolean {
        var valid = true
        items.forEachIndexed { index, sn ->
            if (TextUtils.isEmpty(sn)) return@forEachIndexed
            if (sn.equals(asset.commercialReference, true)) {
                view?.showSNInvalid(index)
                valid = false
            } else {
                // Without a commercial reference, duplicates are matched on serial number plus
                // asset name. An asset with no name then never counts as existing.
                val exist = if (TextUtils.isEmpty(asset.commercialReference)) {
                    // Do Not check with comref
                    val assetName = asset.assetName
                    assets.find { sn.equals(it.assetDetails?.serialNumber, true) && assetName?.equals(it.name, true) == true }
                } else {
                    assets.find {
                        sn.equals(it.assetDetails?.serialNumber, true) &&
                            asset.commercialReference.equals(it.commercialReference, true)
                    }
                }
                if (exist != null) {
                    // asset already exist
                    view?.showAssetExits(index)
                    valid = false
                }
            }
        }
        return valid
    }
}
