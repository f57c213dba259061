/*
 * Fetches the available order search counts from the repository on the main dispatcher and reports
 * them to the attached view. attachView must run before getAvailableFilters or detachView, because
 * both use the lateinit fields it sets. detachView cancels the scope's job and clears the view, so
 * later callbacks are dropped.
 */
package com.welvibex.torvaTro.projects.orderlist.search

import com.telbelia.MainRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class OrderSearchPresenter(
    private val mainRepository: MainRepository
) : OrderSearchMvpPresenter {

    private var view: OrderSearchMvpView? = null
    private lateinit var presenterScope: CoroutineScope
    private lateinit var job: Job

    override fun attachView(mvpView: OrderSearchMvpView) {
        view = mvpView
        // Each attach makes a new scope and job; SupervisorJob keeps one failed launch from
        // cancelling the scope.
        presenterScope = CoroutineScope(Dispatchers.Main + SupervisorJob().also { job = it })
    }

    override fun detachView() {
        job.cancel()
        view = null
    }

    override fun getAvailableFilters() {
        // Progress is hidden after both success and failure, because the catch covers every
        // throwable.
        presenterScope.launch {
            view?.showProgress(true)
            try {
                val listSearchCount = mainRepository.mySeRepository.getOrderAvailableFilters()
                view?.showAvailableFilters(listSearchCount)
            } catch (throwable: Throwable) {
                view?.handleServerError(throwable)
            }
            view?.showProgress(false)
        }
    }
}
