/*
 * Runs three kinds of search for the installed-base module and publishes their results and errors
 * through LiveData. A full global search fetches one page for a chosen scope; for the project
 * scope it then fetches, in parallel, the sites of each project hit or the parent project of each
 * site hit, writing them into the result items. Autocomplete sends the project, SWB and device
 * queries at once and keeps only the non-empty lists. Commercial-reference autocomplete posts a
 * list of product references. Each autocomplete call cancels the previous job of its kind; all
 * requests use URLs built from the inherited apigeeBaseUrl.
 */
package com.se.module.seinstalledbase.viewmodels

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.se.module.seinstalledbase.exceptions.SEInstalledBaseApiException
import com.se.module.seinstalledbase.models.Address
import com.se.module.seinstalledbase.models.GlobalSearchResponse
import com.se.module.seinstalledbase.models.GlobalSearchType
import com.se.module.seinstalledbase.models.GuidedSearch
import com.se.module.seinstalledbase.models.GuidedSearchRequest
import com.se.module.seinstalledbase.models.Locale
import com.se.module.seinstalledbase.models.ResultsItem
import com.se.module.seinstalledbase.models.Scope
import com.se.module.seinstalledbase.models.Search
import com.se.module.seinstalledbase.models.SearchBeanItem
import com.se.module.seinstalledbase.models.Site
import com.se.module.seinstalledbase.models.base.SEInstalledBaseApiPageResponse
import com.se.module.seinstalledbase.networks.repositories.IProjectRepository
import com.se.module.seinstalledbase.networks.repositories.ISearchRepository
import com.se.module.seinstalledbase.networks.repositories.ISiteRepository
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The project and site repositories are optional; when either is null, the lookups that need it
 * return null and the items they would enrich stay unchanged.
 */
internal class SearchViewModel(
    private val searchRepository: ISearchRepository,
    private val projectRepository: IProjectRepository? = null,
    private val siteRepository: ISiteRepository? = null,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.Main
) : SEInstalledBaseViewModel() {

    /**
     * Hold the running autocomplete jobs so a new call can cancel the previous one and an older,
     * slower response does not overwrite a newer one.
     */
    private var commRefAutoCompleteJob: Job? = null
    private var globalSearchAutoCompleteJob: Job? = null

    /**
     * Parented to the viewModelScope job, so clearing the ViewModel cancels it; as a supervisor,
     * one failed autocomplete does not cancel this scope, so later calls can still launch.
     */
    private val globalSearchAutoCompleteSupervisorJob: CompletableJob = SupervisorJob(viewModelScope.coroutineContext[Job])
    private val globalSearchAutoCompleteCoroutine = CoroutineScope(
        viewModelScope.coroutineContext + globalSearchAutoCompleteSupervisorJob
    )

    /**
     * Receives exceptions that no try block catches in a launch; API errors post their code and
     * anything else posts UNKNOWN_ERROR to the shared error stream.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        if (throwable is SEInstalledBaseApiException) {
            _error.postValue(throwable.apigeeErrorCode)
        } else {
            _error.postValue("UNKNOWN_ERROR")
        }
    }

    private val globalSearchCoroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        if (throwable is SEInstalledBaseApiException) {
            _error.postValue(throwable.apigeeErrorCode)
        } else {
            _error.postValue("UNKNOWN_ERROR")
        }
    }

    /**
     * Discards any exception the try block in assetCommRefAutocomplete does not catch, so such a
     * failure posts nothing.
     */
    private val commRefAutoCompleteCoroutineExceptionHandler = CoroutineExceptionHandler { _, _ -> }

    /**
     * Wraps each response with the page number it was asked for, so observers can tell which page
     * arrived.
     */
    private val _globalSearch = MutableLiveData<SEInstalledBaseApiPageResponse<GlobalSearchResponse?>>()
    val globalSearch: LiveData<SEInstalledBaseApiPageResponse<GlobalSearchResponse?>> get() = _globalSearch

    private val _globalSearchError = MutableLiveData<String>()
    val globalSearchError: LiveData<String> get() = _globalSearchError

    /**
     * Keys appear only for scopes whose results were non-empty; an empty map means no scope
     * matched.
     */
    private val _globalSearchAutoComplete = MutableLiveData<Map<GlobalSearchType, List<ResultsItem>>>()
    val globalSearchAutoComplete: LiveData<Map<GlobalSearchType, List<ResultsItem>>> get() = _globalSearchAutoComplete

    private val _globalSearchAutoCompleteError = MutableLiveData<String>()
    val globalSearchAutoCompleteError: LiveData<String> get() = _globalSearchAutoCompleteError

    private val _autocompleteCommRef = MutableLiveData<List<String>>()
    val autocompleteCommRef: LiveData<List<String>> get() = _autocompleteCommRef

    /**
     * Shared by all three searches for failures that are not routed to their own error streams,
     * including failed per-item lookups.
     */
    private val _error = MutableLiveData<String>()
    val error: LiveData<String> get() = _error


    /**
     * If the search call throws an API exception, only globalSearchError is posted; a failed
     * per-item lookup posts to error and leaves that item unchanged, while the page is still
     * posted.
     */
    fun globalSearch(globalSearchType: GlobalSearchType, searchText: String,
                     page: Int, size: Int) {
        viewModelScope.launch(ioDispatcher + coroutineExceptionHandler) {
            try {
                // format binds only to the second literal, which holds every placeholder.
                // Uri.encode percent-encodes the text, so for example "a&b" becomes "a%26b" and
                // cannot split the query.
                val path = "/v1/reference-data/installedbase-project/projects/search?" +
                        "scope=%s&search-text=%s&next-page=%s&page-size=%s".format(globalSearchType.type,
                            Uri.encode(searchText), page, size)
                val apiUrl = (apigeeBaseUrl+path).toHttpUrl()
                val response = searchRepository.globalSearch(apiUrl)
                // Enrichment runs only for the project scope; other scopes post the response as
                // returned.
                if (globalSearchType == GlobalSearchType.PROJECT) {
                    // Each async runs in this launch's scope, and awaitAll waits for all of them
                    // before the page is posted. A non-API exception in one fails the launch, so
                    // nothing reaches globalSearch and the handler posts UNKNOWN_ERROR.
                    response?.results?.map {item ->
                        async(ioDispatcher + coroutineExceptionHandler) {
                            val type = item.type.lowercase()
                            // Items of any other type pass through untouched.
                            if (type == "project" || type == "site") {
                                try {
                                    if (type == "project") {
                                        // Get sites from id
                                        val sitesPath = "/v1/reference-data/installedbase-site/sites?" +
                                                "project-id=%s".format(
                                                    item.id
                                                )
                                        val sitesUrl = (apigeeBaseUrl+sitesPath).toHttpUrl()
                                        val sites = siteRepository?.getSites(sitesUrl)
                                        sites?.let {
                                            // The items are changed in place, so the response
                                            // posted later already carries the sites.
                                            item.sites = it
                                        }
                                    } else {
                                        // Get project of the site
                                        val pjPath = "/v1/reference-data/installedbase-project/projects/%s"
                                            .format(item.projectId)
                                        val pjUrl = (apigeeBaseUrl+pjPath).toHttpUrl()
                                        val projectDetail = projectRepository?.getProjectDetail(pjUrl)

                                        // The site hit is turned into its project. For a site
                                        // named "Hall 2" whose project is "Plant X", the item
                                        // takes "Plant X" and its number and asset count, and
                                        // keeps "Hall 2" as its only site. siteName is read first
                                        // because the next line overwrites item.name. A null
                                        // project number becomes "".
                                        projectDetail?.let {
                                            val siteName = item.name
                                            item.name = it.name
                                            item.number = it.number?: ""
                                            item.assetCount = it.assetCount
                                            item.sites = listOf(Site(
                                                item.id,
                                                Address(item.country, item.zipcode, item.city),
                                                siteName)
                                            )
                                        }
                                    }

                                } catch (e: SEInstalledBaseApiException) {
                                    _error.postValue(e.apigeeErrorCode)
                                }
                            }
                        }

                    }?.awaitAll()
                }

                _globalSearch.postValue(
                    SEInstalledBaseApiPageResponse(
                        page = page,
                        response = response
                    )
                )
            } catch (e: SEInstalledBaseApiException) {
                _globalSearchError.postValue(e.apigeeErrorCode)
            }
        }
    }

    /**
     * The defaults ask for page 1 with a page size of 2 in each of the three scopes.
     */
    fun globalSearchAutoComplete(searchText: String, page: Int = 1, size: Int = 2) {
        globalSearchAutoCompleteJob?.cancel()
        globalSearchAutoCompleteJob = globalSearchAutoCompleteCoroutine.launch(
            ioDispatcher + globalSearchCoroutineExceptionHandler
        ) {
            try {
                // coroutineScope makes a failure in any child async cancel the others and rethrow
                // here. An API exception therefore goes to globalSearchAutoCompleteError; any
                // other exception reaches the launch's handler.
                coroutineScope {
                val projectPath = "/v1/reference-data/installedbase-project/projects/search?" +
                        "scope=%s&search-text=%s&next-page=%s&page-size=%s".format(GlobalSearchType.PROJECT.type,
                            Uri.encode(searchText), page, size)
                val projectUrl = (apigeeBaseUrl+projectPath).toHttpUrl()

                val swbPath = "/v1/reference-data/installedbase-project/projects/search?" +
                        "scope=%s&search-text=%s&next-page=%s&page-size=%s".format(GlobalSearchType.SWB.type,
                            Uri.encode(searchText), page, size)
                val swbUrl = (apigeeBaseUrl+swbPath).toHttpUrl()

                val devicePath = "/v1/reference-data/installedbase-project/projects/search?" +
                        "scope=%s&search-text=%s&next-page=%s&page-size=%s".format(GlobalSearchType.DEVICE.type,
                            Uri.encode(searchText), page, size)
                val deviceUrl = (apigeeBaseUrl+devicePath).toHttpUrl()

                val autocompleteMap: MutableMap<GlobalSearchType, List<ResultsItem>> = mutableMapOf()

                // The three searches run concurrently, and each await below suspends until its own
                // result is ready; the order of the awaits does not change the total wait.
                val projectResponseDef = async { searchRepository.globalSearch(projectUrl) }
                val swbResponseDef = async { searchRepository.globalSearch(swbUrl) }
                val deviceResponseDef = async { searchRepository.globalSearch(deviceUrl) }

                val projectResponse = projectResponseDef.await()
                val swbResponse = swbResponseDef.await()
                val deviceResponse = deviceResponseDef.await()

                projectResponse?.results?.let {
                    if (it.isNotEmpty()) {
                        // Only site hits need a lookup here; project hits are not expanded into
                        // their sites as they are in globalSearch. The list is mapped only to
                        // launch the lookups, and awaitAll makes sure each item is updated before
                        // the list is stored.
                        it.map { item ->
                            async(ioDispatcher + coroutineExceptionHandler) {
                                val type = item.type.lowercase()
                                if (type == "site") {
                                    try {
                                        // Get project of the site
                                        val pjPath = "/v1/reference-data/installedbase-project/projects/%s"
                                            .format(item.projectId)
                                        val pjUrl = (apigeeBaseUrl+pjPath).toHttpUrl()
                                        val projectDetail = projectRepository?.getProjectDetail(pjUrl)

                                        projectDetail?.let {
                                            val siteName = item.name
                                            item.name = it.name
                                            item.number = it.number?: ""
                                            item.assetCount = it.assetCount
                                            item.sites = listOf(Site(
                                                item.id,
                                                Address(item.country, item.zipcode, item.city),
                                                siteName)
                                            )
                                        }
                                    } catch (e: SEInstalledBaseApiException) {
                                        _error.postValue(e.apigeeErrorCode)
                                    }
                                }

                            }

                        }.awaitAll()
                        // The stored list is the same one whose items were just changed in place.
                        autocompleteMap[GlobalSearchType.PROJECT] = it
                    }
                }
                swbResponse?.results?.let {
                    if (it.isNotEmpty()) {
                        autocompleteMap[GlobalSearchType.SWB] = it
                    }
                }
                deviceResponse?.results?.let {
                    if (it.isNotEmpty()) {
                        autocompleteMap[GlobalSearchType.DEVICE] = it
                    }
                }

                // The map is posted only after all three scopes are processed, so observers never
                // see a partial set.
                _globalSearchAutoComplete.postValue(autocompleteMap)
                }
            } catch (e: SEInstalledBaseApiException) {
                // An API failure in any one of the three queries replaces the whole result with
                // this error; no partial map is posted.
                _globalSearchAutoCompleteError.postValue(e.apigeeErrorCode)
            }
        }

    }

    /**
     * Calling again before the previous request finishes cancels it, so only the latest query's
     * references are posted.
     */
    fun assetCommRefAutocomplete(country: String, lang: String, commRefSearchQuery: String) {
        commRefAutoCompleteJob?.cancel()
        commRefAutoCompleteJob = viewModelScope.launch(
            ioDispatcher + commRefAutoCompleteCoroutineExceptionHandler
        ) {
            try {
                val apiUrl = (apigeeBaseUrl+"/v2/reference-data/product/pim-search/search").toHttpUrl()
                // The request searches the product_reference field for the query text, scoped and
                // localized with the given country and language.
                val bodyParam = GuidedSearchRequest(
                    GuidedSearch(
                        Search(listOf(SearchBeanItem(field = "product_reference",
                            searchValue = commRefSearchQuery))),
                        Scope(brand = "Schneider Electric", country = country),
                        Locale(isoCountry = country, isoLanguage = lang),
                        3
                    )
                )
                val response = searchRepository.autocompleteCommRef(apiUrl, commRefSearchQuery, bodyParam)
                // A null response, null nested object or null list posts an empty list, so
                // observers always get a list.
                _autocompleteCommRef.postValue(response?.guidedSearch?.returnObj?.map {
                    it.reference
                } ?: listOf())
            } catch (e: SEInstalledBaseApiException) {
                _error.postValue(e.apigeeErrorCode)
            }
        }
    }

    /**
     * Creates the ViewModel with the default dispatcher, because the factory has no dispatcher
     * parameter.
     */
    class SearchViewModelFactory(
        private val searchRepository: ISearchRepository,
        private val projectRepository: IProjectRepository? = null,
        private val siteRepository: ISiteRepository? = null
    ):
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts a supertype of SearchViewModel, which then still gets
            // a SearchViewModel.
            if (modelClass.isAssignableFrom(SearchViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return SearchViewModel(searchRepository,
                    projectRepository, siteRepository) as T
            }
            // Any class that does not pass the check above is rejected here instead of being
            // created.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
