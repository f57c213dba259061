/*
 * Fetches the customer list from the carts data store on a main-dispatcher coroutine and hands it
 * to the attached view. attachView builds the job and scope, so it must come before
 * loadCustomerList and detachView, and detachView cancels loads still in flight.
 */
package com.welvibex.torvaTro.projects.cartdetails.selectCustomer

import com.welvibex.torvaTro.base.data.remote.CartsDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class SelectCustomerPresenter(val cartsDataStore: CartsDataStore) : SelectCustomerMVPPresenter {

    private lateinit var job: Job
    private lateinit var presenterScope: CoroutineScope

    private var view: SelectCustomerView? = null

    override fun attachView(mvpView: SelectCustomerView) {
        this.view = mvpView
        // A fresh job is made on each attach because detachView cancels the previous one.
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        job.cancel()
        view = null
    }

    override fun loadCustomerList() {
        presenterScope.launch {
            try {
                val customerList = cartsDataStore.findCustomerList()
                // This is null-checked because detachView may clear the view before the load
                // finishes.
                view?.showCustomerList(customerList)
            } catch (ex: Throwable) {
                // Failures while loading the customer list are ignored
            }
        }
    }

}
