/*
 * Wraps document calls to a remote reference-data service for the view layer: each public method
 * builds a URL from apigeeBaseUrl, calls IDocumentRepository or the file uploader in
 * viewModelScope, and posts the outcome to a LiveData pair, one for results and one for errors.
 * Results go through postValue, so the coroutines may run on any dispatcher. Listing and searching
 * share job fields, so starting a search cancels any running listing and any earlier search.
 */
package com.se.module.seinstalledbase.viewmodels

import android.content.Context
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.se.module.seinstalledbase.exceptions.SEInstalledBaseApiException
import com.se.module.seinstalledbase.models.Document
import com.se.module.seinstalledbase.models.DocumentAction
import com.se.module.seinstalledbase.models.DocumentActionResponse
import com.se.module.seinstalledbase.models.DocumentSearchResponse
import com.se.module.seinstalledbase.models.Metadata
import com.se.module.seinstalledbase.models.base.SEInstalledBaseApiPageResponse
import com.se.module.seinstalledbase.networks.repositories.IDocumentRepository
import com.se.module.seinstalledbase.services.upload.ISEInstalledBaseFileUploader

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * ioDispatcher is the context that every coroutine launched here runs on, combined with the
 * exception handler where one is used.
 */
class DocumentViewModel(
    private val documentRepository: IDocumentRepository,
    private val seInstalledBaseFileUploader: ISEInstalledBaseFileUploader,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.Main
) : SEInstalledBaseViewModel() {

    /**
     * The backing MutableLiveData fields stay private and each is exposed through a read-only
     * LiveData getter, so only this class can post values.
     */
    private val _addDocument: MutableLiveData<Document> = MutableLiveData()
    val addDocument: LiveData<Document>
        get() = _addDocument

    private val _uploadDocument: MutableLiveData<String> = MutableLiveData()
    val uploadDocument: LiveData<String>
        get() = _uploadDocument

    /**
     * Holds the current page of listed documents, tagged with the page number that was requested.
     */
    private val _documents: MutableLiveData<SEInstalledBaseApiPageResponse<List<Document>>> =
        MutableLiveData()
    val documents: LiveData<SEInstalledBaseApiPageResponse<List<Document>>>
        get() = _documents

    /**
     * Keyed by the DocumentAction passed to getDocument, so an observer can tell which request a
     * fetched document, or a null for a failed fetch, belongs to.
     */
    private val _document: MutableLiveData<Map<DocumentAction, Document?>> =
        MutableLiveData()
    val document: LiveData<Map<DocumentAction, Document?>>
        get() = _document

    private val _searchDocuments: MutableLiveData<SEInstalledBaseApiPageResponse<DocumentSearchResponse>> =
        MutableLiveData()
    val searchDocuments: LiveData<SEInstalledBaseApiPageResponse<DocumentSearchResponse>>
        get() = _searchDocuments

    /**
     * Posted after a deletion succeeds, carrying the deleted id and the repository's response.
     */
    private val _deleteDocuments: MutableLiveData<DocumentActionResponse> =
        MutableLiveData()
    val deleteDocuments: LiveData<DocumentActionResponse>
        get() = _deleteDocuments


    /**
     * Receives codes from getDocuments and also every uncaught failure routed through
     * coroutineExceptionHandler.
     */
    private val _errorDocuments = MutableLiveData<String>()
    val errorDocuments: LiveData<String>
        get() = _errorDocuments

    private val _addDocumentError = MutableLiveData<String>()
    val addDocumentError: LiveData<String>
        get() = _addDocumentError

    private val _uploadDocumentError = MutableLiveData<String>()
    val uploadDocumentError: LiveData<String>
        get() = _uploadDocumentError

    private val _errorSearchDocuments = MutableLiveData<String>()
    val errorSearchDocuments: LiveData<String>
        get() = _errorSearchDocuments

    private val _errorDeleteDocuments = MutableLiveData<String>()
    val errorDeleteDocuments: LiveData<String>
        get() = _errorDeleteDocuments

    /**
     * Catches any exception that escapes the try blocks of coroutines launched with it, for
     * example an IllegalArgumentException from toHttpUrl on a malformed URL, and reports it on
     * errorDocuments instead of a method-specific error channel.
     */
    private val coroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                // An API exception posts its apigeeErrorCode. Any other throwable collapses to the
                // fixed code UNKNOWN_ERROR.
                when (exception) {
                    is SEInstalledBaseApiException -> {
                        _errorDocuments.postValue(exception.apigeeErrorCode)
                    }
                    else -> {
                        _errorDocuments.postValue("UNKNOWN_ERROR")
                    }
                }
            }
        }

    /**
     * docSearchJob and docJob are kept only so that searchDocuments can cancel the listing and
     * search coroutines that are still running.
     */
    private var docSearchJob: Job? = null
    private var docJob: Job? = null

    /**
     * Creates a document with a POST through the repository and posts the server's copy. An API
     * failure goes to addDocumentError.
     */
    fun addDocument(document: Document) {
        viewModelScope.launch(ioDispatcher + coroutineExceptionHandler) {
            try {
                val url =
                    "$apigeeBaseUrl/v1/reference-data/installedbase-document/documents".toHttpUrl()
                val documentResponse = documentRepository.addDocument(url, document)
                _addDocument.postValue(documentResponse)
            } catch (apiException: SEInstalledBaseApiException) {
                _addDocumentError.postValue(apiException.apigeeErrorCode)
            }
        }
    }

    /**
     * Uploads the file at uri to the target URL held in document.url, posting the uploader's
     * returned string.
     */
    fun uploadDocument(context: Context, document: Document, uri: Uri) {
        viewModelScope.launch(ioDispatcher + coroutineExceptionHandler) {
            try {
                // If document.url is null, nothing is uploaded and neither uploadDocument nor
                // uploadDocumentError receives a value.
                document.url?.also { url ->
                    _uploadDocument.postValue(
                        seInstalledBaseFileUploader.uploadFile(
                            context,
                            url,
                            uri
                        )
                    )
                }
            } catch (apiException: SEInstalledBaseApiException) {
                _uploadDocumentError.postValue(apiException.apigeeErrorCode)
            }
        }
    }

    /**
     * Fetches a single document by id. The result is posted as a one-entry map from actionCalled
     * to the document.
     */
    fun getDocument(actionCalled: DocumentAction, docId: String) {
        viewModelScope.launch(ioDispatcher + coroutineExceptionHandler) {
            try {
                val url =
                    "$apigeeBaseUrl${String.format("/v1/reference-data/installedbase-document/documents/%s", docId)}".toHttpUrl()
                val document = documentRepository.getDocument(url)
                _document.postValue(mapOf(actionCalled to document))
            } catch (apiException: SEInstalledBaseApiException) {
                // On an API failure the same key is posted with a null value, so observers get an
                // answer for the action instead of an error code.
                _document.postValue(mapOf(actionCalled to null))
            }
        }
    }

    /**
     * Loads one page of documents for the asset swbId. The job is kept in docJob so a later search
     * can cancel it.
     */
    fun getDocuments(swbId: String, page: Int, size: Int) {
        docJob =
            viewModelScope.launch(ioDispatcher + coroutineExceptionHandler) {
                try {
                    val url =
                        "$apigeeBaseUrl${
                            String.format(
                                "/v1/reference-data/installedbase-document/documents?asset-id=%s&next-page=%s&page-size=%s",
                                swbId,
                                page,
                                size
                            )
                        }".toHttpUrl()

                    // The page number is passed through unchanged, so an observer can append or
                    // replace results by page.
                    _documents.postValue(
                        SEInstalledBaseApiPageResponse<List<Document>>(
                            page,
                            documentRepository.getDocuments(
                                url
                            ).filter {
                                // Keeps an entry if either its id or its url is non-blank. For
                                // example, id "" with url null is dropped, while id null with url
                                // "x" is kept.
                                it.id?.isNotBlank() == true || it.url?.isNotBlank() == true
                            }
                        )
                    )

                } catch (apiException: SEInstalledBaseApiException) {
                    _errorDocuments.postValue(apiException.apigeeErrorCode)
                }
            }
    }

    /**
     * Searches the asset's documents by text through the project search endpoint with scope fixed
     * to Document. It converts the hits into Document objects.
     */
    fun searchDocuments(swbId: String, searchText: String, page: Int, size: Int) {
        // Cancelling both jobs first stops a slower earlier listing or search from posting over
        // the results of this newer search.
        docJob?.cancel()
        docSearchJob?.cancel()
        docSearchJob = viewModelScope.launch(ioDispatcher) {
            try {
                // searchText is percent-encoded before it goes into the query, so "a b" is sent as
                // "a%20b".
                val url =
                    "$apigeeBaseUrl${
                        String.format(
                            "/v1/reference-data/installedbase-project/projects/search?id=%s&scope=%s&search-text=%s&next-page=%s&page-size=%s",
                            swbId,
                            "Document",
                            Uri.encode(searchText),
                            page,
                            size
                        )
                    }".toHttpUrl()
                val response =
                    documentRepository.documentSearch(url)
                // A null response is treated as empty. Hits with a blank id and a blank or null
                // documentURL are dropped.
                val documents = (response?.results ?: emptyList()).filter {
                    it.id.isNotBlank() || it.documentURL?.isNotBlank() == true
                }.map {
                    // A missing name becomes "" so that Metadata always gets a non-null name. Type
                    // and size are copied as they are.
                    val document = Metadata(it.name ?: "", it.documentType, it.size)
                    Document(
                        id = it.id,
                        url = it.documentURL,
                        metadata = document
                    )
                }
                // Summaries default to an empty list when the response or its summaries are null.
                val searchResponse = DocumentSearchResponse(response?.summaries ?: emptyList(), documents)
                _searchDocuments.postValue(SEInstalledBaseApiPageResponse(page, searchResponse))
            } catch (apiException: SEInstalledBaseApiException) {
                _errorSearchDocuments.postValue(apiException.apigeeErrorCode)
            }
        }
    }

    /**
     * Deletes a document by id, then reports the action, id and server response together on
     * deleteDocuments. An API failure posts its code to errorDeleteDocuments.
     */
    fun deleteDocuments(docId: String) {
        viewModelScope.launch(ioDispatcher) {
            try {
                val url =
                    "$apigeeBaseUrl${String.format("/v1/reference-data/installedbase-document/documents/%s",docId)}".toHttpUrl()
                val response = documentRepository.deleteDocument(url)
                // Tagging the result with DELETE_DOCUMENT and docId lets an observer find which
                // item to remove.
                _deleteDocuments.postValue(
                    DocumentActionResponse(
                        DocumentAction.DELETE_DOCUMENT,
                        docId,
                        assetStatusResponse = response
                    )
                )
            } catch (apiException: SEInstalledBaseApiException) {
                _errorDeleteDocuments.postValue(apiException.apigeeErrorCode)
            }
        }
    }

    /**
     * Lets ViewModelProvider construct the view model with its repository and uploader. It rejects
     * any class that DocumentViewModel cannot be assigned to.
     */
    class DocumentViewModelFactory(private val documentRepository: IDocumentRepository,
                                   private val seInstalledBaseFileUploader: ISEInstalledBaseFileUploader
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(DocumentViewModel::class.java)) {
                // ioDispatcher is not passed here, so instances built by this factory use the
                // constructor's default, Dispatchers.Main.
                return DocumentViewModel(documentRepository,seInstalledBaseFileUploader) as T
            }
            throw IllegalArgumentException("DocumentViewModel Not Found")
        }
    }
}
