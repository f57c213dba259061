/*
 * Fetches eligible products from the repository on the main dispatcher and passes results to the
 * attached view. attachView must run before either load, because it creates the supervisor job and
 * scope that every launch uses; detachView cancels that job and drops the view. A first-page load
 * cancels any running load and page request, then replaces the list. A page load appends its
 * results and reports failure separately, without clearing what is already shown.
 */
package com.welvibex.torvaTro.prm.reward.eligibleProducts

import com.telbelia.MainRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class EligibleProductsPresenter(private val mainRepository: MainRepository) : EligibleProductsMVPPresenter {
	companion object {
		private const val ELIGIBLE_SEARCH_KEY = "search"
	}
	
	private var view: EligibleProductsMVPView? = null
	private lateinit var job: Job
	private lateinit var presenterScope: CoroutineScope
	private var loadJob: Job? = null
	private var pageJob: Job? = null
	
	override fun attachView(mvpView: EligibleProductsMVPView) {
		view = mvpView
		job = SupervisorJob()
		presenterScope = CoroutineScope(Dispatchers.Main + job)
	}
	
	override fun detachView() {
		job.cancel()
		view = null
	}
	
	override fun loadEligibleProducts(limit: Int, searchString: String?) {
		loadJob?.cancel()
		pageJob?.cancel()
		// Progress is turned off only after success or an ordinary failure; a cancelled load skips
		// this and leaves the spinner to the load that replaced it.
		loadJob = presenterScope.launch {
			view?.showEmptyView(false, searchString)
			view?.showProgress(true)
			view?.hideError()
			try {
				val products = mainRepository.prmRepository.getEligibleProducts(limit, 0, ELIGIBLE_SEARCH_KEY, searchString)
				if (products.isEmpty()) {
					view?.showEligibleProducts(emptyList(), searchString)
					view?.showEmptyView(true, searchString)
				} else {
					view?.showEligibleProducts(products, searchString)
				}
			} catch (t: Throwable) {
				// Rethrowing lets cancellation end the coroutine instead of being shown as an
				// error.
				if (t is CancellationException) throw t
				view?.showEligibleProducts(emptyList(), searchString)
				view?.showError(t, searchString)
			}
			view?.showProgress(false)
		}
	}
	
	override fun loadEligibleProducts(limit: Int, offset: Int, searchString: String?) {
		pageJob = presenterScope.launch {
			try {
				val products = mainRepository.prmRepository.getEligibleProducts(limit, offset, ELIGIBLE_SEARCH_KEY, searchString)
				view?.addEligibleProducts(products)
			} catch (t: Throwable) {
				if (t is CancellationException) throw t
				view?.showPageError(searchString)
			}
		}
	}
}
