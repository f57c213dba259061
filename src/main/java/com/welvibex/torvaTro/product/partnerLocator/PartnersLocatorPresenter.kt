/*
 * Loads retailers around a map centre within a distance and pushes each result, error and progress
 * change to the attached view. `attachView` creates a fresh `SupervisorJob` and a main-dispatcher
 * scope, so it must run before `getPartners`; otherwise the lateinit scope throws. `detachView`
 * cancels that job and drops the view, which ends any request still in flight. Each `getPartners`
 * call cancels the previous request, so only the latest one can update the view.
 */
package com.welvibex.torvaTro.product.partnerLocator

import com.telbelia.MainRepository
import com.telbelia.RetailersSortBy
import com.fenmeria.UserManager
import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.base.RetailersRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class PartnersLocatorPresenter(private val mainRepository: MainRepository, private val userManager: UserManager) :
    Presenter<PartnersLocatorMvpView> {

    private var mvpView: PartnersLocatorMvpView? = null
    private lateinit var job: Job
    private lateinit var presenterScope: CoroutineScope
    private var retailerJob: Job? = null

    enum class PartnersLocatorSortBy {
        NAME, ZIP_CODE, DISTANCE
    }

    override fun attachView(mvpView: PartnersLocatorMvpView) {
        this.mvpView = mvpView
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        job.cancel()
        this.mvpView = null
    }

    /**
     * Maps the screen's sort choice one-to-one onto the repository enum; a null choice sends no
     * sort order in the request.
     */
    private fun getRetailersSortType(sortBy: PartnersLocatorSortBy?): RetailersSortBy? {
        return when (sortBy) {
            null -> null
            PartnersLocatorSortBy.DISTANCE -> RetailersSortBy.DISTANCE
            PartnersLocatorSortBy.ZIP_CODE -> RetailersSortBy.ZIP_CODE
            PartnersLocatorSortBy.NAME -> RetailersSortBy.NAME
        }
    }

    fun getPartners(
        centreLat: Double,
        centreLng: Double,
        maxDistanceValue: Int,
        requestPage: Int,
        isEmail: Boolean,
        sortBy: PartnersLocatorSortBy? = null
    ){

        // Only the first page (0) turns the progress indicator on, but every finished or failed
        // page turns it off.
        if (requestPage == 0) {
            mvpView?.showProgress(true)
        }
        // Cancelling the previous request keeps a slower, older response from overwriting the list
        // produced by a newer one.
        retailerJob?.cancel()
        retailerJob = presenterScope.launch {
            try {
                val request = RetailersRequest(
                    userManager.countryString,
                    centreLat,
                    centreLng,
                    maxDistanceValue,
                    requestPage,
                    PartnerLocatorActivity.type,
                    isEmail,
                    getRetailersSortType(sortBy))
                val retailers = mainRepository.productRepository.getRetailers(
                    request
                )
                mvpView?.updatePartners(retailers)
                mvpView?.showProgress(false)
            } catch (t: Throwable) {
                // A cancellation, from a newer request or from `detachView`, is rethrown so it
                // ends the coroutine quietly instead of being shown as an error.
                if (t is CancellationException) throw t
                mvpView?.onError(t)
                mvpView?.showProgress(false)
            }
        }
    }

}
