/*
 * Loads the extended asset catalog from the repository on a main-thread coroutine scope and passes
 * it to the attached view, showing progress around the request. A thrown error goes to
 * showServerError, and progress is switched off after both outcomes. attachView must run first,
 * because the job and scope are only created there.
 */
package com.welvibex.torvaTro.assets.extendedCatalog.business

import com.telbelia.MainRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ExtendedCatalogBusinessPresenter(private val mainRepository: MainRepository) :
    ExtendedCatalogBusinessMVPPresenter {

    private lateinit var job: Job
    private lateinit var presenterScope: CoroutineScope

    private var view: ExtendedCatalogBusinessMVPView? = null

    override fun attachView(mvpView: ExtendedCatalogBusinessMVPView) {
        view = mvpView
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        job.cancel()
        // With the view cleared, a coroutine still running afterwards calls nothing on the old
        // view.
        view = null
    }

    override fun getExtendedCatalog() {
        presenterScope.launch {
            view?.showProgress(true)
            try {
                val catalog = mainRepository.assetsRepository
                    .getAssetExtendedCatalog()
                view?.showL1List(catalog)
            } catch (e: Throwable) {
                view?.showServerError(e)
            }
            view?.showProgress(false)
        }
    }
}
