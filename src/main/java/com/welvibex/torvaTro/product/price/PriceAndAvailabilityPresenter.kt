/*
 * Loads price and availability on the main dispatcher and walks the attached view through a fixed
 * sequence. It shows progress with controls locked, fetches through the repository, shows either
 * the first result or the empty view (or an error), then unlocks the controls. attachView must run
 * before loadPriceAndAvailability, because the job and scope are lateinit and created only there.
 * detachView cancels every running load and drops the view, so later view calls are skipped by the
 * safe calls.
 */
package com.welvibex.torvaTro.product.price

import com.telbelia.MainRepository
import com.welvibex.torvaTro.base.model.TemporaryAccount
import com.welvibex.torvaTro.base.model.network.PriceAndAvailabilityRequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class PriceAndAvailabilityPresenter(private val mainRepository: MainRepository) :
    PriceAndAvailabilityMVPPresenter {

    private var view: PriceAndAvailabilityMVPView? = null
    private lateinit var job: Job
    private lateinit var presenterScope: CoroutineScope

    override fun attachView(mvpView: PriceAndAvailabilityMVPView) {
        this.view = mvpView
        // A fresh SupervisorJob for each attach lets the presenter be reattached after an earlier
        // detach cancelled the previous job.
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        job.cancel()
        view = null
    }

    override fun loadPriceAndAvailability(
        commercialReference: String,
        temporaryAccount: TemporaryAccount?,
        defaultBusinessUnit: String?,
        quantity: Int
    ) {
        // Every call starts its own coroutine, so overlapping loads are not merged and each one
        // runs the whole show and hide sequence.
        presenterScope.launch {
            view?.showProgress(true)
            view?.setChangeCompanyEnabled(false)
            view?.setChangeQuantityEnabled(false)
            view?.showEmptyView(false)
            view?.showRetryView(false)

            // Catching Throwable also catches the cancellation thrown when detachView cancels
            // mid-request; by then view is null, so showError does nothing.
            try {
                val priceAndAvailabilityRequest =
                    PriceAndAvailabilityRequest(
                        catalogNumber = commercialReference,
                        purchaserID = temporaryAccount?.purchaserID,
                        businessUnit = defaultBusinessUnit,
                        quantity = quantity
                    )

                val priceAndAvailabilityResponse =
                    mainRepository.mySeRepository.getPriceAndAvailability(
                        priceAndAvailabilityRequest
                    )
                // Only element 0 is shown; for example, a three-item response displays just its
                // first entry.
                if (priceAndAvailabilityResponse.isEmpty()) {
                    view?.showEmptyView(true)
                } else {
                    view?.showPriceAndAvailability(
                        priceAndAvailabilityResponse[0],
                        temporaryAccount,
                        quantity
                    )
                }
            } catch (e: Throwable) {
                view?.showError(e)
            }

            // Reached after success, empty and error paths alike, since the catch takes every
            // Throwable, so progress always ends and both controls are unlocked.
            view?.showProgress(false)
            view?.setChangeCompanyEnabled(true)
            view?.setChangeQuantityEnabled(true)
        }
    }
}
