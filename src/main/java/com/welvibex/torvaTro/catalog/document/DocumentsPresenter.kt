/*
 * Drives a documents screen: it loads document lists, pages, language filters and category data
 * from the product repository, runs them past the favorites store, and pushes the results to the
 * attached view. attachView must run before any other call, because it creates the main-dispatcher
 * scope that every launch uses. detachView cancels that scope and drops the view. Both
 * loadDocuments overloads and loadDocumentCategories share one job slot, so starting any of them
 * cancels the one in flight. Failures other than cancellation reach the view through showError,
 * tagged with the request that failed.
 */
package com.welvibex.torvaTro.catalog.document

import com.telbelia.MainRepository
import com.welvibex.torvaTro.base.data.remote.FavoriteDataStore
import com.welvibex.torvaTro.base.model.Document
import com.welvibex.torvaTro.base.model.DocumentFilter
import com.welvibex.torvaTro.base.model.DocumentFiltersData
import com.welvibex.torvaTro.utils.LocaleUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

class DocumentsPresenter(
    private val mainRepository: MainRepository,
    private val favDataStore: FavoriteDataStore
) : DocumentsMVPPresenter {

    private var view: DocumentsMVPView? = null
    /**
     * Lateinit, so calling any loader before attachView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenterScope: CoroutineScope
    private lateinit var job: Job
    /**
     * Holds the latest document or category load so the next such call can cancel it.
     */
    private var loadDocumentsJob: Job? = null

    override fun attachView(mvpView: DocumentsMVPView) {
        view = mvpView
        // A fresh job on each attach replaces the one cancelled by detachView, so the presenter
        // can be attached again.
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        loadDocumentsJob?.cancel()
        job.cancel()
        view = null
    }

    override fun loadDocuments(filter: DocumentFiltersData) {
        loadDocumentsJob?.cancel()

        loadDocumentsJob = presenterScope.launch {
            try {
                // Suspending here lets a quick follow-up call cancel this job before any
                // repository request starts.
                yield()
                // With no locale chosen, the available filters are fetched first and one of them
                // is picked as the locale.
                if (filter.locale == null) {
                    val filters = mainRepository.productRepository.getDocumentFilters(filter.query)
                    val usersLanguage = findFilterForDefaultLocale(filters)
                    val documents =
                        if (usersLanguage != null) {
                            // Writes the picked locale into the caller's filter object, which is
                            // then handed back to the view with the documents.
                            filter.locale = usersLanguage
                            mainRepository.productRepository.findDocuments(filter, 0, PAGE_SIZE).also { favDataStore.isInFavorites(it) }
                        } else emptyList()
                    view?.showDocuments(documents, filter)
                } else {
                    view?.setFilterAvailable(true)
                    // The list passed on is findDocuments' result; isInFavorites runs on it and
                    // its return value is discarded.
                    val documents = mainRepository.productRepository.findDocuments(filter, 0, PAGE_SIZE).also { favDataStore.isInFavorites(it) }
                    view?.showDocuments(documents, filter)
                }
            } catch (cause: CancellationException) {
                throw cause
            } catch (cause: Throwable) {
                onError(cause, FailedRequest.DOCUMENTS)
            }
        }
    }

    override fun loadDocuments(filter: DocumentFiltersData, offset: Int) {
        loadDocumentsJob?.cancel()

        loadDocumentsJob = presenterScope.launch {
            try {
                yield()
                // For example, offset 40 with PAGE_SIZE 20 asks for the 20 documents starting at
                // position 40.
                val documents = mainRepository.productRepository.findDocuments(filter, offset, PAGE_SIZE).also { favDataStore.isInFavorites(it) }
                view?.showDocumentsPage(documents, offset, filter)
            } catch (cause: CancellationException) {
                throw cause
            } catch (cause: Throwable) {
                onError(cause, FailedRequest.DOCUMENTS_PAGE)
            }
        }
    }

    override fun handleFavoriteClick(document: Document, toSave: Boolean) {
        // Not stored in loadDocumentsJob, so document loads never cancel a favorite toggle.
        presenterScope.launch {
            try {
                if (toSave) favDataStore.addFavoriteDocument(document)
                else favDataStore.removeFavoriteDocument(document)
            } catch (cause: Throwable) {
                onError(cause, FailedRequest.FAVORITE)
            }
        }
    }

    override fun removeMyDocument(document: Document) {
        presenterScope.launch {
            try {
                favDataStore.removeFavoriteDocument(document)
            } catch (cause: Throwable) {
                onError(cause, FailedRequest.FAVORITE)
            }
        }
    }

    override fun loadFavoriteDocuments() {
        presenterScope.launch {
            try {
                // Favorites are shown with a null filter, unlike the search results.
                view?.showDocuments(favDataStore.getFavoriteDocuments(), null)
            } catch (cause: Throwable) {
                onError(cause, FailedRequest.FAVORITE_PAGE)
            }
        }
    }

    override fun showFilterView() {
        view?.showFilterView()
    }

    override fun loadDocumentCategories(filter: DocumentFiltersData) {
        loadDocumentsJob?.cancel()

        loadDocumentsJob = presenterScope.launch {
            try {
                val categories = if (filter.locale == null) {
                    val filters = mainRepository.productRepository.getDocumentFilters(filter.query)
                    view?.showLanguageFilters(filters)
                    // Filtering is offered only if some filter's numberOfDocs parses to a positive
                    // number; a null or non-numeric count counts as 0.
                    view?.setFilterAvailable(filters.any { (it.numberOfDocs?.toIntOrNull() ?: 0) > 0 })
                    // Becomes null when the query returned no filters.
                    filter.locale = findFilterForDefaultLocale(filters)
                    mainRepository.productRepository.getDocumentsFilterData(filter)
                } else if (filter.docType != null) {
                    listOf(DocumentFiltersData(filter.query, filter.locale, filter.docType))
                } else mainRepository.productRepository.getDocumentsFilterData(filter)
                view?.showDocumentCategories(categories, filter.locale)
            } catch (cause: CancellationException) {
                throw cause
            } catch (cause: Throwable) {
                onError(cause, FailedRequest.DOCUMENTS)
            }
        }
    }

    private fun onError(cause: Throwable, failedRequest: FailedRequest) {
        view?.showError(cause, failedRequest)
    }

    /**
     * Returns the first filter whose label starts or ends with the default language, ignoring
     * case, else the first filter, else null. For example, with default "en" and labels "Deutsch",
     * "English", it returns "English"; with labels "Deutsch" and "Français" it returns "Deutsch".
     */
    private suspend fun findFilterForDefaultLocale(filters: List<DocumentFilter>): DocumentFilter? {
        return withContext(Dispatchers.Default) {
                val documentFilters = filters.filter { docFilter ->
                    docFilter.label.startsWith(LocaleUtils.getDefaultLanguage(), true) || docFilter.label.endsWith(LocaleUtils.getDefaultLanguage(), true)
                }
                when {
                    documentFilters.isNotEmpty() -> documentFilters[0]
                    filters.isNotEmpty() -> filters[0]
                    else -> null
                }
            }
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
