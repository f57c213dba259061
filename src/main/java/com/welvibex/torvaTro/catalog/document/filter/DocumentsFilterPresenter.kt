/*
 * Loads locale and document-type filter options for the document filter screen through the product
 * repository and pushes the results to the attached view. attachView must run before any request,
 * because it creates the main-thread scope every request launches in. detachView cancels that
 * scope and drops the view. Document-type requests replace one another, so only the latest can
 * reach the view. Failures go to the view tagged with a FailedRequest value.
 */
package com.welvibex.torvaTro.catalog.document.filter

import com.telbelia.MainRepository
import com.welvibex.torvaTro.base.model.DocumentQuery
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

class DocumentsFilterPresenter (
    private val mainRepository: MainRepository
) : DocumentsFilterMVPPresenter {

    private var view: DocumentsFilterMVPView? = null
    /**
     * Replaced on each attach, so a job cancelled by detachView does not block requests after a
     * later attach.
     */
    private lateinit var job: Job
    private lateinit var presenterScope : CoroutineScope
    /**
     * Holds the latest document-type request so that a newer call can cancel it.
     */
    private var currentDocumentTypeJob: Job? = null

    override fun attachView(mvpView: DocumentsFilterMVPView) {
        view = mvpView
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        job.cancel()
        view = null
    }

    override fun getLanguageAndDocumentType( documentQuery: DocumentQuery, localeId: String?) {
        presenterScope.launch {
            try {
                // A null localeId is sent as an empty string.
                val localeAndDocTypeResponse = mainRepository.productRepository.getLanguageAndDocumentType(documentQuery,localeId.orEmpty())
                view?.showLocalesAndDocumentTypes(
                    localeAndDocTypeResponse.localeFilter,
                    localeAndDocTypeResponse.docTypeFilter
                )
            } catch (e: Throwable) {
                onError(e, FailedRequest.LOCALE_AND_DOCTYPE)
            }
        }
    }

    override fun getDocTypesFilter( query: DocumentQuery, localeId: String) {
        currentDocumentTypeJob?.cancel()

        currentDocumentTypeJob = presenterScope.launch {
            try {
                // Gives a cancellation from a newer call a chance to stop this coroutine before
                // the repository call starts.
                yield()
                val docTypeResponse = mainRepository.productRepository.getDocumentTypesFilters(query, localeId)
                view?.showDocumentTypes(docTypeResponse)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                onError(e, FailedRequest.DOCTYPE)
            }
        }
    }

    override fun onApplyFilterPressed() {
        view?.onApplyFilterPressed()
    }


    private fun onError(error: Throwable, failedRequest: FailedRequest) {
        view?.showError(error, failedRequest)
    }

}
