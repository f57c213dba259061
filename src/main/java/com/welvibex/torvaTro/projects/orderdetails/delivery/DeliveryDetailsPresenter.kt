/*
 * Loads the delivery details of one order line in a coroutine on the main dispatcher and reports
 * progress, the result or an error to the attached view. attachView creates a new SupervisorJob
 * and scope on each call; detachView cancels that job and drops the view. loadDeliveryDetails
 * needs attachView to have run first.
 */
package com.welvibex.torvaTro.projects.orderdetails.delivery

import com.telbelia.MainRepository
import com.welvibex.torvaTro.base.model.network.OrderDeliveryDetailsRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class DeliveryDetailsPresenter constructor(private val mainRepository: MainRepository) :
    DeliveryDetailsMVPPresenter {

    private lateinit var job: Job
    private lateinit var presenterScope: CoroutineScope
    var view: DeliveryDetailsMVPView? = null

    override fun attachView(mvpView: DeliveryDetailsMVPView) {
        view = mvpView
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        job.cancel()
        view = null
    }

    override fun loadDeliveryDetails(
        seOrderRefNo: String?,
        lineNumber: String?,
        purchaserID: String?
    ) {
        presenterScope.launch {
            // With no order reference or line number, nothing is requested and no progress
            // indicator is shown.
            if (seOrderRefNo == null || lineNumber == null) {
                view?.showEmptyView()
            } else {
                view?.setProgressVisible(true)
                // Every throwable is caught and passed to showError; after detachView, view is
                // null, so these calls do nothing.
                try {
                    val response = mainRepository.mySeRepository.getOrderDeliveryDetails(
                        OrderDeliveryDetailsRequest(seOrderRefNo, lineNumber, purchaserID)
                    )
                    view?.showDeliveryDetails(response)
                } catch (e: Throwable) {
                    view?.showError(e)
                }
                // Progress is hidden after both success and failure.
                view?.setProgressVisible(false)
            }
        }
    }
}
