/*
 * Wraps an IFileDownloadRepository for one screen. downloadFile launches the repository call in
 * viewModelScope, then posts the action, the document id and the returned id together to
 * documentActionResponse for observers. The nested factory supplies the repository.
 */
package com.se.module.seinstalledbase.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.se.module.seinstalledbase.models.DocumentAction
import com.se.module.seinstalledbase.models.DocumentActionResponse
import com.se.module.seinstalledbase.networks.repositories.IFileDownloadRepository
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl

/** Starts a document's download and reports the action with its download id. */
internal class FileDownloadViewModel(private val repository: IFileDownloadRepository) : ViewModel() {
    /**
     * Only this class writes here; observers get the read-only view below.
     */
    private val _documentActionResponse = MutableLiveData<DocumentActionResponse>()
    val documentActionResponse: LiveData<DocumentActionResponse> = _documentActionResponse

    fun downloadFile(action: DocumentAction, docId: String?, url: String) {
        viewModelScope.launch {
            // toHttpUrl throws on a malformed URL, and the coroutine is cancelled when the view
            // model is cleared.
            val downloadId = repository.downloadFile(url.toHttpUrl())
            _documentActionResponse.postValue(DocumentActionResponse(action, docId, downloadId))
        }
    }

    class FileDownloadViewModelFactory(private val repository: IFileDownloadRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = FileDownloadViewModel(repository) as T
    }
}
