/*
 * Runs dealer searches on the main dispatcher and keeps the search history shown in the view up to
 * date. attachView must come before any other call, because it creates the job and scope that
 * loadDealers and detachView use. detachView cancels every coroutine started since then. Each new
 * search cancels the previous one, so only the latest search can update the view.
 */
package com.welvibex.torvaTro.product.commerceConnector.search

import com.telbelia.MainRepository
import com.welvibex.torvaTro.product.commerceConnector.base.SearchHistoryManager

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

class CommerceConnectorSearchPresenter(private val mainRepository: MainRepository,
                                       private val historyManager: SearchHistoryManager) : CommerceConnectorSearchMVPPresenter {

    private var view: CommerceConnectorSearchMVPView? = null
    private lateinit var job: Job
    private lateinit var presenterScope: CoroutineScope
    private var dealersJob: Job? = null

    override fun attachView(mvpView: CommerceConnectorSearchMVPView) {
        view = mvpView
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        job.cancel()
        view = null
    }

    override fun loadDealers(commRef: String, zip: String?) {
        // Cancelling here means that when two zips are searched quickly in a row, the first
        // search's result is dropped.
        dealersJob?.cancel()
        dealersJob = presenterScope.launch {
            // Suspend once so a cancelled previous search can wind down first
            yield()
            // A non-null zip is stored and the updated history is shown before the lookup, so it
            // stays in history even if the lookup fails.
            zip?.let { view?.showSearchHistory(historyManager.add(it)) }
            view?.showProgress(true)
            try {
                val dealers = mainRepository.productRepository.getProductCommerceConnector(commRef = commRef)
                view?.showDealers(dealers)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                view?.showError(e, zip)
            }
            view?.showProgress(false)
        }
    }

    override fun loadSearchHistory() {
        view?.showSearchHistory(historyManager.get())
    }

    override fun deleteSearchHistoryItem(item: String) {
        view?.showSearchHistory(historyManager.remove(item))
    }


}
