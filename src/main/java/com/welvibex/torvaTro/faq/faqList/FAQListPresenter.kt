/*
 * Loads FAQ lists on the main dispatcher and reports progress, results or errors to the attached
 * view. attachView must run before any load, because it creates the job and scope every launch
 * uses. detachView cancels that job and drops the view. Favorites are delivered through the same
 * success callback as searched lists.
 */
package com.welvibex.torvaTro.faq.faqList

import com.telbelia.MainRepository
import com.welvibex.torvaTro.base.data.remote.FavoriteDataStore
import com.welvibex.torvaTro.faq.FAQType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class FAQListPresenter(private val mainRepository: MainRepository,
                       private val favoriteDataStore: FavoriteDataStore) : FAQListMVPPresenter {

    private var view: FAQListMVPView? = null
    private lateinit var job: Job
    private lateinit var presenterScope: CoroutineScope

    override fun attachView(mvpView: FAQListMVPView) {
        view = mvpView

        // A new SupervisorJob on each attach lets loads start again after an earlier detach
        // cancelled the old job.
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        job.cancel()
        view = null
    }

    override fun getFAQList(queryValue: String, faqType: FAQType) {
        presenterScope.launch {

            view?.showProgress(true)
            // Progress is hidden before either outcome is delivered, so the spinner stops on both
            // success and failure.
            runCatching { mainRepository.fAQRepository.getFAQList(queryValue, faqType) }
                .also { view?.showProgress(false) }
                .onSuccess { view?.onGetFAQSuccessful(it) }
                .onFailure { view?.onGetFAQError(it) }
        }
    }

    override fun getFavoriteFAQList() {
        presenterScope.launch {
            val favFAQList = favoriteDataStore.getFavoriteFAQs()
            view?.onGetFAQSuccessful(favFAQList)
        }
    }
}
