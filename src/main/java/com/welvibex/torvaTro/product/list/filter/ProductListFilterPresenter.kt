/*
 * Loads product filters on the main dispatcher for a view that can attach and detach. attachView
 * stores the view and creates a new SupervisorJob and scope, and detachView cancels that job and
 * drops the view. Each request shows progress, hides it once the repository call ends, and passes
 * the filters on only on success, so a failed request just hides the progress.
 */
package com.welvibex.torvaTro.product.list.filter

import com.telbelia.MainRepository
import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.product.list.filter.model.FilterSelection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ProductListFilterPresenter(
    private val mainRepository: MainRepository
) : Presenter<ProductListFilterView> {
    /**
     * Calling getProductListFilters or detachView before any attachView throws, because these are
     * set there.
     */
    private lateinit var job: Job
    private lateinit var presenterScope: CoroutineScope
    private var view: ProductListFilterView? = null

    override fun attachView(mvpView: ProductListFilterView) {
        view = mvpView
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        job.cancel()
        view = null
    }

    fun getProductListFilters(nodeOId: String, selections: List<FilterSelection>) {
        presenterScope.launch {
            // Uses view?. throughout, since the view may be detached by the time the request
            // resumes.
            view?.showProgress()

            val result = kotlin.runCatching {
                mainRepository.productRepository.getProductListFilters(nodeOId, selections)
            }

            view?.hideProgress()

            result.onSuccess { response ->
                view?.showFilters(response)
            }
        }
    }
}
