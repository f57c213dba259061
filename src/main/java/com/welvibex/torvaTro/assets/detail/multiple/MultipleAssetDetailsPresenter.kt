/*
 * Drives the multiple-asset screen. attachView stores the view and builds a fresh main-thread
 * scope on a SupervisorJob; detachView cancels that job and drops the view. attachView must run
 * first, since detachView and removeAsset read lateinit fields.
 */
package com.welvibex.torvaTro.assets.detail.multiple

import com.telbelia.MainRepository
import com.welvibex.torvaTro.base.model.Asset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class MultipleAssetDetailsPresenter(private val mainRepository: MainRepository): MultipleAssetPresenter{

    private lateinit var job: Job
    private lateinit var presenterScope: CoroutineScope
    private var view: MultipleAssetView? = null

    override fun attachView(mvpView: MultipleAssetView) {
        this.view = mvpView
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        job.cancel()
        view = null
    }

    override fun init(assets: ArrayList<Asset>){

        // The list must not be empty, because last() throws on an empty one; a missing serial
        // number is sent as an empty string.
        view?.showRegisterSuccess(assets.last().assetDetails?.serialNumber?:"")

        view?.populatelist(assets)
    }

    override fun removeAsset(asset: Asset) {
        presenterScope.launch {
            // Failures are swallowed; the result is not used
            runCatching {
                // An asset without an id is skipped and the repository is never called.
                asset._id?.let { mainRepository.assetsRepository.deleteAsset(it) }
            }
        }
    }

}
