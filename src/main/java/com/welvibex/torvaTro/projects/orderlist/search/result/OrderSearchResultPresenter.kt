/*
 * Fetches order-tracking results through the repository on the main dispatcher and passes the
 * outcome to the attached view. attachView must run before loadOrdersBy, because it creates the
 * job and scope that loads run in; detachView cancels pending loads and drops the view. The page
 * counter changes only through incrementPage and clearPage, and it decides which page is fetched
 * and whether results replace or extend the list.
 */
package com.welvibex.torvaTro.projects.orderlist.search.result

import android.util.Log
import com.telbelia.MainRepository
import com.welvibex.torvaTro.base.model.OrderTrack
import com.welvibex.qrcode.tocase.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class OrderSearchResultPresenter(private val mainRepository: MainRepository) : OrderSearchResultMvpPresenter {

    private val TAG = "OrderSearchResult"

    private var view: OrderSearchResultMvpView? = null

    private lateinit var job: Job
    private lateinit var presenterScope: CoroutineScope

    private var page = 0

    override fun attachView(mvpView: OrderSearchResultMvpView) {
        view = mvpView
        // A new job on each attach lets a reattached view launch loads again after detachView
        // cancelled the previous job.
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        job.cancel()
        view = null
    }

    override fun loadOrdersBy(searchType: String?,  searchString: String?,  purchaserID: String?,
                              businessUnit: String?, hasInternetConnection:Boolean) {
        presenterScope.launch {
            if(!hasInternetConnection){
                view?.progressDismiss()
                view?.showErrorView(R.string.check_cnx_message,true)
                return@launch
            }
            // The spinner appears only for the first page; later pages load without it.
            if (page == 0) {
                view?.progressShow()
            }

            try {
                val orders = mainRepository.mySeRepository.getOrderTrackBy(
                        searchType, searchString, page, purchaserID,businessUnit
                )
                onNext(orders)
            } catch (e: Throwable) {
                onError(e)
            }
        }
    }

    override fun incrementPage() {
        page++
    }

    override fun clearPage() {
        page = 0
    }

    private fun onNext(list: List<OrderTrack>) {
        view?.progressDismiss()

        // Page 0 with an empty list shows the nothing-found view without retry, while later pages
        // append even an empty list.
        if (page == 0) {
            if (list.isNotEmpty())
                view?.showOrders(list)
            else
                view?.showErrorView(R.string.nothing_found, false,R.drawable.icon_search_empty_accounts)
        } else {
            view?.addOrders(list)
        }
    }

    private fun onError(throwable: Throwable) {
        Log.e(TAG, "Businesses network failure $throwable")

        view?.progressDismiss()
        view?.showErrorView(R.string.smth_went_wrong_try_again,true)
    }
}
