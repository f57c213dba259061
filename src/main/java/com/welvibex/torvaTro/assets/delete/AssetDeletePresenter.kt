/*
 * Keeps the view reference and a coroutine scope that is recreated on each attachView. deleteAsset
 * calls the repository's deleteAccount on the main dispatcher inside that scope. attachView must
 * come before detachView or deleteAsset because job and scope are lateinit, and detachView cancels
 * any deletion still pending.
 */
package com.welvibex.torvaTro.assets.delete

import com.telbelia.MainRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AssetDeletePresenter(private val mainRepository: MainRepository) : AssetDeleteMvpPresenter {

    private lateinit var job: Job
    private lateinit var presenterScope: CoroutineScope
    private var view: AssetDeletesMvpView? = null

    override fun attachView(mvpView: AssetDeletesMvpView) {
        view = mvpView
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        job.cancel()
        view = null
    }

    override fun deleteAsset(accountId: String) {
        presenterScope.launch {
            // Failures are caught and discarded, and the view is not told either way.
            runCatching {
                mainRepository.assetsRepository.deleteAccount(accountId)
            }
        }
    }
}
