/*
 * Loads a product's document data from a repository and the user's favorite documents from a local
 * store, and publishes each result through LiveData. loadDocumentCategories fetches the filter
 * list and the datasheet together, caches the datasheet, picks a locale when the filter has none
 * and posts the category list. loadDocuments reads that cached datasheet when no document type is
 * chosen. When the locale is missing, loadDocuments resolves one and calls itself again. Both
 * methods write the chosen locale into the caller's filter object, and failures go to error tagged
 * with which request failed.
 */
package com.welvibex.torvaTro.product.details.panelBuilder.document

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telbelia.ProductRepository
import com.welvibex.torvaTro.base.data.remote.FavoriteDataStore
import com.welvibex.torvaTro.base.model.Document
import com.welvibex.torvaTro.base.model.DocumentFilter
import com.welvibex.torvaTro.base.model.DocumentFiltersData
import com.welvibex.torvaTro.base.model.network.DatasheetResponse
import com.welvibex.torvaTro.catalog.document.FailedRequest
import com.welvibex.torvaTro.utils.LocaleUtils

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * Built through the assisted factory below with no runtime arguments, so both collaborators come
 * from injection.
 */
class PBDocumentViewModel @AssistedInject constructor(
    private val productRepository: ProductRepository,
    private val favoriteDataStore: FavoriteDataStore
) : ViewModel() {
    /**
     * Page size sent with every findDocuments call; the caller's offset is passed alongside it
     * unchanged.
     */
    private val documentsPageSize = 20

    /**
     * Each emission pairs the documents with the filter that produced them; the favorites list is
     * posted with a null filter, which lets observers tell the two sources apart.
     */
    private val _documents = MutableLiveData<Pair<List<Document>, DocumentFiltersData?>>()
    val documents: LiveData<Pair<List<Document>, DocumentFiltersData?>>
        get() = _documents

    private val _filters = MutableLiveData<List<DocumentFilter>>()
    val filters: LiveData<List<DocumentFilter>>
        get() = _filters

    /**
     * Category entries paired with the locale filter that was in effect when they were built.
     */
    private val _categories = MutableLiveData<Pair<List<DocumentFiltersData>, DocumentFilter?>>()
    val categories: LiveData<Pair<List<DocumentFiltersData>, DocumentFilter?>>
        get() = _categories

    /**
     * Filled only by loadDocumentCategories and read by loadDocuments when no document type is
     * set; until categories load it is null and the datasheet branch posts nothing.
     */
    private val _datasheet = MutableLiveData<DatasheetResponse?>()

    val error = MutableLiveData<Pair<Throwable, FailedRequest>>()

    fun loadDocuments(
        filter: DocumentFiltersData,
        offset: Int = 0,
    ) {
        viewModelScope.launch {
            // Without a document type only the datasheet can be shown
            if (filter.docType?.id == null) {
                val datasheet = _datasheet.value
                // An unavailable or missing datasheet leaves documents untouched rather than
                // posting an empty list.
                if (datasheet?.isAvailable() == true) {
                    _documents.value = listOf(
                        Document(files = listOf(datasheet))
                    ) to filter
                }
                return@launch
            }
            try {
                // With a locale the page is fetched directly; without one, a locale is resolved
                // first and the method re-enters itself.
                if (filter.locale != null) {
                    flowOf(
                        productRepository.findDocuments(
                            filter,
                            offset,
                            documentsPageSize,
                        )
                    ).collectLatest {
                        favoriteDataStore.isInFavorites(it)
                        _documents.value = it to filter
                    }
                } else {
                    flowOf(productRepository.getDocumentFilters(filter.query)).collectLatest {
                        val defaultLanguageFilter = findFilterForDefaultLocale(it)
                        if (defaultLanguageFilter != null) {
                            // Mutating the caller's filter makes the recursive call take the
                            // locale branch, for example filters [English, Deutsch] with default
                            // language "de" set locale to Deutsch.
                            filter.locale = defaultLanguageFilter
                            _filters.value = it
                            if (it.isNotEmpty()) {
                                loadDocuments(filter, offset)
                            }
                        } else {
                            // Reached only when the repository returned no filters, so an empty
                            // list is posted for this filter.
                            _documents.value = listOf<Document>() to filter
                        }
                    }
                }
            } catch (e: Throwable) {
                // An offset above zero means a later page failed, reported as DOCUMENTS_PAGE; the
                // first page reports DOCUMENTS.
                error.value = e to if (offset > 0) FailedRequest.DOCUMENTS_PAGE else FailedRequest.DOCUMENTS
            }
        }
    }

    /**
     * Adds when state is true and removes otherwise, in viewModelScope so the work is cancelled
     * with the ViewModel.
     */
    fun updateFavoriteState(document: Document, state: Boolean) {
        viewModelScope.launch {
            if (state) {
                favoriteDataStore.addFavoriteDocument(document)
            } else {
                favoriteDataStore.removeFavoriteDocument(document)
            }
        }
    }

    fun loadFavoriteDocuments() {
        viewModelScope.launch {
            try {
                val flow = flowOf(favoriteDataStore.getFavoriteDocuments())
                flow.collectLatest {
                    _documents.value = it to null
                }
            } catch (e: Throwable) {
                error.value = e to FailedRequest.FAVORITE_PAGE
            }
        }
    }

    fun loadDocumentCategories(filter: DocumentFiltersData) {
        viewModelScope.launch {
            try {
                var targetFlow: Flow<List<DocumentFiltersData>>? = null
                // Three cases: no locale fetches filters and the datasheet and then the
                // categories; a set document type builds a single category locally; otherwise
                // categories are fetched for the given locale.
                if (filter.locale == null) {
                    val filtersFlow = flowOf(productRepository.getDocumentFilters(filter.query))
                    val datasheetFlow = flowOf(productRepository.getDatasheet(filter.query.value))
                    // combine emits once both single-value flows have produced, so filters and
                    // datasheet are stored together.
                    val combinedFlow = combine(filtersFlow, datasheetFlow) { f1, f2 -> f1 to f2 }
                    combinedFlow.collectLatest {
                        _filters.value = it.first
                        _datasheet.value = it.second
                        // Becomes null when the filter list is empty, and categories are then
                        // requested with no locale.
                        filter.locale = findFilterForDefaultLocale(it.first)

                        // Only assigned here and collected below, after this single-value flow
                        // completes.
                        targetFlow = flowOf(productRepository.getDocumentsFilterData(filter))
                    }
                } else if (filter.docType != null) {
                    targetFlow = flowOf(
                        listOf(
                            DocumentFiltersData(
                                filter.query,
                                filter.locale,
                                filter.docType
                            )
                        )
                    )
                } else {
                    targetFlow = flowOf(productRepository.getDocumentsFilterData(filter))
                }
                targetFlow?.collectLatest {
                    // A fixed DataSheet entry with the same query and locale is inserted at index
                    // 0, ahead of every repository or locally built category.
                    val categories = it.toMutableList().apply {
                        add(
                            0,
                            DocumentFiltersData(
                                filter.query,
                                filter.locale,
                                DocumentFilter(null, "DataSheet", "1")
                            )
                        )
                    }

                    _categories.value = categories to filter.locale
                }
            } catch (e: Throwable) {
                error.value = e to FailedRequest.DOCUMENTS
            }
        }
    }

    /**
     * Picks the first label that starts or ends with the default language, ignoring case; with no
     * match it falls back to the first filter, and returns null only for an empty list.
     */
    private fun findFilterForDefaultLocale(filters: List<DocumentFilter>): DocumentFilter? {
        val localeFilter = filters.filter {
            it.label.startsWith(LocaleUtils.getDefaultLanguage(), ignoreCase = true) ||
                    it.label.endsWith(LocaleUtils.getDefaultLanguage(), ignoreCase = true)
        }
        return if (localeFilter.isNotEmpty()) localeFilter[0] else filters.getOrNull(0)
    }

    @AssistedFactory
    interface Factory {
        fun create(): PBDocumentViewModel
    }
}
