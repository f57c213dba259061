/*
 * Fetches an order's details and hands the result to a view. attachView stores the view and builds
 * a new main-thread scope backed by a SupervisorJob. detachView cancels that job and drops the
 * view. attachView must run before loadOrderDetails or detachView, because both read lateinit
 * fields. Results go to onNext, which shows only the first element or the empty view, and any
 * throwable goes to onError.
 */
package com.welvibex.torvaTro.projects.orderdetails

import com.telbelia.MainRepository
import com.welvibex.torvaTro.base.model.OrderDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class OrderDetailsPresenter(private val mainRepository: MainRepository): OrderDetailsMVPPresenter {

    private lateinit var job: Job
    private lateinit var presenterScope: CoroutineScope

    var view: OrderDetailsMVPView? = null

    override fun attachView(mvpView: OrderDetailsMVPView) {
        view = mvpView
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        job.cancel()
        view = null
    }

    override fun loadOrderDetails(businessUnit: String?, purchaserID: String?, orderNumber: String) {
        presenterScope.launch {
            view?.progressShow()
            try {
                val list = mainRepository.mySeRepository.getOrderTrackByOrderNumber(orderNumber, businessUnit, purchaserID)
                onNext(list)
            }catch (e: Throwable){
                onError(e)
            }
            // This runs on both the success and the failure path, because the catch block handles
            // the exception instead of rethrowing it.
            view?.progressDismiss()
        }
    }

    fun onNext(orderDetails: List<OrderDetails>){
        // For example, a list of three orders shows only orderDetails[0].
        if(orderDetails.isNotEmpty())
            view?.showOrderDetailList(orderDetails[0])
        else
            view?.showEmptyView()
    }

    fun onError(throwable: Throwable){
        view?.showError(throwable)
        view?.progressDismiss()
    }

}
