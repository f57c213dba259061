/*
 * Loads order tracks page by page from the repository and pushes them to the attached view. One
 * page counter is sent with each request and also decides whether results replace the list or are
 * appended. incrementPage advances it and clearPage resets it, so callers set it before calling
 * loadOrdersBy. Subscriptions collect in one composite that detachView clears.
 */
package com.welvibex.torvaTro.cart.orderlist.search.result

import android.util.Log

import com.welvibex.torvaTro.base.model.OrderTrack
import com.welvibex.torvaTro.kinvey.TorvaTroRepository
import com.welvibex.torvaTro.utils.addTo
import com.welvibex.qrcode.tocase.R

import io.reactivex.disposables.CompositeDisposable

class OrderSearchResultPresenter   constructor(private val repository: TorvaTroRepository) : OrderSearchResultMvpPresenter {
    private val TAG = "OrderSearchResult"

    private var view: OrderSearchResultMvpView? = null
    private val disp = CompositeDisposable()
    private var page = 0
    override fun attachView(mvpView: OrderSearchResultMvpView) {
        this.view = mvpView
    }

    override fun detachView() {
        this.view = null
        // Clearing disposes pending requests so no callback reaches a detached view; the composite
        // stays reusable for a later attach.
        disp.clear()
    }

    override fun loadOrdersBy(searchType:String?, searchString:String?, purchaserID:String?, businessUnit:String?, hasInternetConnection: Boolean) {
        if (hasInternetConnection) {
            // Only the first page shows the progress indicator; later pages load without it.
            if (page == 0) {
                view?.progressShow()

            }
            repository.getOrderTrackBy(searchType=searchType,searchString = searchString,paging = page,purchaserId = purchaserID,businessUnit = businessUnit)
                    .subscribe({ this.onNext(it) }, { this.onError(it) })
                    .addTo(disp)


        } else {
            // Offline, no request is made and a retryable connectivity error is shown instead.
            view?.progressDismiss()
            view?.showErrorView(R.string.check_cnx_message, true)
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
        // Page 0 with an empty list shows the nothing-found state, while an empty later page
        // appends nothing.
        if (page == 0) {
            if (!list.isEmpty()) {
                view?.showOrders(list)
            } else {
                view?.showErrorView(R.string.nothing_found, false,R.drawable.icon_search_empty_accounts)
            }
        } else {
            view?.addOrders(list)
        }
    }

    private fun onError(throwable: Throwable) {
        Log.e(TAG, "Businesses network failure $throwable")
        view?.progressDismiss()
        view?.showErrorView(R.string.smth_went_wrong_try_again, true)
    }
}
