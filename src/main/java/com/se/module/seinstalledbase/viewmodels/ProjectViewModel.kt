/*
 * Loads installed-base projects, a project's detail and project sites, and publishes each result
 * through LiveData for the UI to observe. Every request URL is built by appending a path to
 * apigeeBaseUrl, which comes from SEInstalledBaseViewModel. Project pages are not posted directly:
 * getProjects hands the fetched list to getSites, which fetches each project's sites concurrently,
 * attaches them to the project objects, and only then posts the page. API failures post their
 * apigee error code to error or siteError.
 */
package com.se.module.seinstalledbase.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.se.module.seinstalledbase.exceptions.SEInstalledBaseApiException
import com.se.module.seinstalledbase.models.Project
import com.se.module.seinstalledbase.models.Site
import com.se.module.seinstalledbase.models.base.SEInstalledBaseApiPageResponse
import com.se.module.seinstalledbase.networks.repositories.IProjectRepository
import com.se.module.seinstalledbase.networks.repositories.ISiteRepository

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * ioDispatcher defaults to Dispatchers.Main, and the factory passes none, so instances it creates
 * use that default.
 */
class ProjectViewModel(
    private val projectRepository: IProjectRepository? = null,
    private val siteRepository: ISiteRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : SEInstalledBaseViewModel() {

    private val _projects = MutableLiveData<SEInstalledBaseApiPageResponse<List<Project>>>()
    val projects: LiveData<SEInstalledBaseApiPageResponse<List<Project>>> = _projects

    private val _projectDetail = MutableLiveData<Project>()
    val projectDetail: LiveData<Project> = _projectDetail

    private val _sites = MutableLiveData<List<Site>>()
    val sites: LiveData<List<Site>> = _sites

    private val _siteError = MutableLiveData<String>()
    val siteError: LiveData<String> = _siteError

    private val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error

    /**
     * Catches only what escapes the try blocks of coroutines launched with it, in getSite and
     * getSites; an API exception posts its code, and any other throwable posts "UNKNOWN_ERROR".
     */
    private val coroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception is SEInstalledBaseApiException) {
                _error.postValue(exception.apigeeErrorCode)
            } else {
                _error.postValue("UNKNOWN_ERROR")
            }
        }
    }

    /**
     * Builds the view model for ViewModelProvider; any other requested class throws
     * IllegalArgumentException.
     */
    class ProjectViewModelFactory(
        private val projectRepository: IProjectRepository? = null,
        private val siteRepository: ISiteRepository
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(ProjectViewModel::class.java)) {
                return ProjectViewModel(projectRepository, siteRepository) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    /**
     * For page 2 and size 20 the query ends "?next-page=2&page-size=20". Nothing reaches projects
     * until getSites finishes, and with no projectRepository nothing is posted at all.
     */
    fun getProjects(page: Int, size: Int) {
        viewModelScope.launch(ioDispatcher) {
            try {
                val url =
                    (apigeeBaseUrl + "/v1/reference-data/installedbase-project/projects?next-page=%s&page-size=%s".format(
                        page,
                        size
                    ))
                        .toHttpUrl()
                projectRepository?.getProjects(url)?.let { projects ->
                    getSites(page, projects)
                }
            } catch (e: SEInstalledBaseApiException) {
                _error.postValue(e.apigeeErrorCode)
            }
        }
    }

    fun getProjectDetail(projectId: String) {
        viewModelScope.launch(ioDispatcher) {
            try {
                val url =
                    (apigeeBaseUrl + "/v1/reference-data/installedbase-project/projects/%s".format(
                        projectId
                    ))
                        .toHttpUrl()
                // With no projectRepository this posts null to observers.
                _projectDetail.postValue(projectRepository?.getProjectDetail(url))
            } catch (e: SEInstalledBaseApiException) {
                _error.postValue(e.apigeeErrorCode)
            }
        }
    }

    /**
     * Unlike getSites, failures here go to error rather than siteError.
     */
    fun getSite(projectId: String) {
        viewModelScope.launch(ioDispatcher + coroutineExceptionHandler) {
            try {
                val url =
                    (apigeeBaseUrl + "/v1/reference-data/installedbase-site/sites?project-id=%s".format(projectId)).toHttpUrl()
                _sites.postValue(siteRepository.getSites(url))
            } catch (e: SEInstalledBaseApiException) {
                try {
                    _error.postValue(e.apigeeErrorCode)
                } catch (e: SEInstalledBaseApiException) {
                    _error.postValue(e.apigeeErrorCode)
                }
            }
        }
    }

    // Loads the sites of every project in parallel, then publishes the page.
    private fun getSites(page: Int, allProjects: List<Project>) {
        viewModelScope.launch(ioDispatcher + coroutineExceptionHandler) {
            try {
                // Each project id becomes one async request, and awaitAll suspends until every one
                // has completed.
                allProjects.map { it.id }.map { id ->
                    async(ioDispatcher + coroutineExceptionHandler) {
                        try {
                            val url =
                                (apigeeBaseUrl + "/v1/reference-data/installedbase-site/sites?project-id=%s".format(
                                    id
                                )).toHttpUrl()

                            val projectSites = siteRepository.getSites(url)
                            // Sets sites on the Project objects in the list itself. With duplicate
                            // ids, every matching request writes to the first project with that
                            // id, so later duplicates keep their old sites.
                            allProjects.firstOrNull { it.id == id }?.sites = projectSites

                        } catch (e: SEInstalledBaseApiException) {
                            // A failed project posts its code here but does not stop the other
                            // requests, and the page is still posted with that project's sites
                            // unchanged.
                            _siteError.postValue(e.apigeeErrorCode)
                        }
                    }
                }.awaitAll()
                // Runs only after awaitAll, so observers receive the page with all fetched sites
                // already attached.
                _projects.postValue(SEInstalledBaseApiPageResponse(page, allProjects))
            } catch (e: SEInstalledBaseApiException) {
                _siteError.postValue(e.apigeeErrorCode)
            }
        }
    }
}
