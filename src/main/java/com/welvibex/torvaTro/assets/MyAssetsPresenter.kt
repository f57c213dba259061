/*
 * Loads the user's assets and site accounts from the repository on the main dispatcher, labels
 * each asset with its matching site's address title, and pushes progress, results, the empty state
 * or errors to the attached view. attachView must run before any request because it creates the
 * job and scope that both requests launch into. detachView cancels that job to stop running
 * requests and clears the view, so later view?. calls do nothing.
 */
package com.welvibex.torvaTro.assets

import com.telbelia.MainRepository
import com.welvibex.torvaTro.analytics.SFMCConstants
import com.welvibex.torvaTro.analytics.SFMCUtils
import com.welvibex.torvaTro.base.model.Account
import com.welvibex.torvaTro.base.model.Asset
import com.welvibex.torvaTro.base.model.network.ObsolescenceReportRequest

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.zip

class MyAssetsPresenter(private val mainRepository: MainRepository) : MyAssetsMvpPresenter {

    internal var view: MyAssetsMvpView? = null

    private val disp: CompositeDisposable = CompositeDisposable()

    private lateinit var presenterScope: CoroutineScope
    private lateinit var job: Job

    override fun attachView(mvpView: MyAssetsMvpView) {
        this.view = mvpView
        // A new SupervisorJob on every attach replaces the one a previous detach cancelled, and
        // one failing launch does not cancel the others.
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        job.cancel()
        this.view = null
        disp.clear()
    }

    override fun getMyAssets() {
        presenterScope.launch {
            view?.showProgress(true)
            try {
                val list = mainRepository.assetsRepository.getAssets()
                // The empty-list event is tracked before accounts are fetched, so it still fires
                // if the accounts call then throws.
                if (list.isEmpty()) {
                    SFMCUtils.trackEvent(SFMCConstants.Event.EMPTY_ASSET_LIST_LOADED)
                }
                val setOfSites = mainRepository.assetsRepository.getAccounts()

                // Zipping two single-value flows emits exactly one pair, so collect runs once with
                // the labelled list.
                flowOf(list)
                    .zip(flowOf(setOfSites)) { assets, sites ->
                        addSiteNameFunc(assets, sites)
                    }
                    .collect { assets ->
                        view?.showProgress(false)
                        if (assets.isNotEmpty()) {
                            view?.showAssets(assets)
                        } else {
                            view?.showEmptyView()
                        }
                    }
            } catch (e: Throwable) {
                // A failure in either repository call hides the spinner before the error is shown.
                view?.showProgress(false)
                view?.showServerError(e)
            }
        }
    }

    override fun requestObsolescenceReport(siteId: String, email: String) {
        presenterScope.launch {
            view?.showObsolescenceReportProgress(siteId, true)
            try {
                mainRepository.assetsRepository.generateObsolescenceReport(ObsolescenceReportRequest(siteId, email))
                view?.showObsolescenceReportProgress(siteId, false)
                view?.showObsolescenceReportSuccess(email)
            } catch (throwable: Throwable) {
                view?.showObsolescenceReportProgress(siteId, false)
                view?.showServerError(throwable)
            }
        }
    }

    /**
     * Changes the given Asset objects in place and returns the same list. Every asset is compared
     * with every account, and the last account whose _id matches wins.
     */
    private fun addSiteNameFunc(assets: List<Asset>, assetSites: List<Account>): List<Asset> {
        assets.forEach { asset ->
            assetSites.forEach { site ->
                if (asset.siteDetails?.siteId == site._id) {
                    asset.siteFullName = site.addressForTitle
                }
            }
        }
        return assets
    }

}
