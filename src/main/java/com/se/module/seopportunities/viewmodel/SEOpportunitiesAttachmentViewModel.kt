/*
 * Keeps an opportunity's attachments in a mutable list and publishes a derived flat list of date
 * headers, each followed by its attachments, through a StateFlow for display. Adding a file
 * inserts a local entry, regroups, checks extension and size, and only then sends the Base64
 * content to the repository in its own coroutine scope. Upload progress and errors are written
 * into the existing entries in place. Deleting by published version id and downloading to a
 * directory report their outcomes through two separate result StateFlows.
 */
package com.se.module.seopportunities.viewmodel

import android.content.Context
import android.net.Uri
import androidx.annotation.StringRes
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.se.module.seopportunities.R
import com.se.module.seopportunities.constants.Attachments
import com.se.module.seopportunities.exceptions.SEOpportunitiesApiException
import com.se.module.seopportunities.exceptions.parseHttpException
import com.se.module.seopportunities.exceptions.parseSEOpportunitiesApiException
import com.se.module.seopportunities.model.SEOpportunitiesApiResultState
import com.se.module.seopportunities.model.attachments.AttachmentsFieldDataError
import com.se.module.seopportunities.model.attachments.AttachmentsFieldDataUpload
import com.se.module.seopportunities.model.attachments.AttachmentsFieldDataUploadStatus
import com.se.module.seopportunities.model.request.AddAttachmentRequest
import com.se.module.seopportunities.model.request.DeleteAttachmentRequest
import com.se.module.seopportunities.model.response.attachments.DeleteAttachmentResponse
import com.se.module.seopportunities.model.response.details.AttachmentsFieldData
import com.se.module.seopportunities.repository.ISEOpportunitiesAttachmentRepository
import com.se.module.seopportunities.utils.DefaultDispatcherProvider
import com.se.module.seopportunities.utils.DispatcherProvider
import com.se.module.seopportunities.utils.Utils
import com.se.module.seopportunities.utils.safeGet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import retrofit2.HttpException
import java.io.File
import java.io.IOException

class SEOpportunitiesAttachmentViewModel(
    initialAttachments: List<AttachmentsFieldData>,
    private val repository: ISEOpportunitiesAttachmentRepository,
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider()
) : SEOpportunitiesBaseViewModel() {

    /**
     * Read only by groupByDateDescending, for entries whose owner name equals the literal that
     * addAttachment assigns. Reading it before setCurrentUserName has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userFullName: String
    /**
     * Each upload stores its child scope here under the attachment id. A retry with the same id
     * overwrites the earlier entry.
     */
    private val addAttachmentRequestScopes = mutableMapOf<String, CoroutineScope>()

    // region LIST
    // Single source of truth; the header list below is derived from it.
    private var _attachments: MutableList<AttachmentsFieldData>

    /**
     * Flat list of date headers, each followed by the attachments belonging to that header,
     * with the headers sorted in descending order.
     *
     * A header is the creation date (with the creator's name) as displayed for the attachments below it.
     *
     * @see groupAttachmentsByDate
     */
    var attachmentsIncludeHeader: StateFlow<List<Any>>
    /**
     * Holds header items plus the same AttachmentsFieldData instances found in _attachments.
     * groupAttachmentsByDate replaces it wholesale, while status and error changes are written
     * into its existing items without emitting a new list.
     */
    private val _attachmentsIncludeHeader = MutableStateFlow<MutableList<Any>>(mutableListOf())

    /**
     * The constructor does not group, so the header list stays empty until groupAttachmentsByDate
     * is called.
     */
    init {
        _attachments = initialAttachments.toMutableList()
        attachmentsIncludeHeader = _attachmentsIncludeHeader.asStateFlow()
    }

    /**
     * Runs both checks independently and returns true only when both pass. A failed check attaches
     * an error with remove set and no retry; if both fail, the size message is assigned last and
     * replaces the extension message.
     */
    @Suppress("CyclomaticComplexMethod")
    private fun checkValidation(context: Context, file: Uri, attachment: AttachmentsFieldData): Boolean {
        var validExtension = true
        var validLimit = true

        // The extension comes from the content Uri and is matched exactly against
        // Attachments.ALLOWED_EXTENSIONS.
        val fileExtension = Utils.run { file.getExtension(context) }
        if (!Attachments.ALLOWED_EXTENSIONS.contains(fileExtension)) {
            _attachments.firstOrNull {
                it.id == attachment.id
            }?.let {
                it.error = AttachmentsFieldDataError(
                    message = mutableStateOf(
                        context.resources.getString(R.string.seopportunities_error_add_attachment_file_not_supported)
                    ),
                    remove = mutableStateOf(true)
                )
            }

            // The header list is searched as well as the source list, so the error also lands on
            // the entry being displayed.
            _attachmentsIncludeHeader.value.firstOrNull {
                it is AttachmentsFieldData && it.id == attachment.id
            }.let {
                val dateWithAttachment = it as AttachmentsFieldData
                dateWithAttachment.error = AttachmentsFieldDataError(
                    message = mutableStateOf(
                        context.resources.getString(R.string.seopportunities_error_add_attachment_file_not_supported)
                    ),
                    remove = mutableStateOf(true)
                )
            }
            validExtension = false
        }

        // The size is measured on the Uri. A file exactly at the limit still passes, because the
        // comparison is strictly greater.
        val fileSize = Utils.run { file.getFileSize(context) }
        // 20 MB upload limit
        if (fileSize > Attachments.ALLOWED_FILE_SIZE_BYTES) {
            _attachments.firstOrNull {
                it.id == attachment.id
            }?.let {
                it.error = AttachmentsFieldDataError(
                    message = mutableStateOf(
                        String.format(
                            context.resources.getString(R.string.seopportunities_error_add_attachment_file_exceed_limit),
                            Attachments.ALLOWED_FILE_SIZE_MB
                        )
                    ),
                    remove = mutableStateOf(true)
                )
            }

            _attachmentsIncludeHeader.value.firstOrNull {
                it is AttachmentsFieldData && it.id == attachment.id
            }.let {
                val dateWithAttachment = it as AttachmentsFieldData
                dateWithAttachment.error = AttachmentsFieldDataError(
                    message = mutableStateOf(
                        String.format(
                            context.resources.getString(R.string.seopportunities_error_add_attachment_file_exceed_limit),
                            Attachments.ALLOWED_FILE_SIZE_MB
                        )
                    ),
                    remove = mutableStateOf(true)
                )
            }
            validLimit = false
        }
        return validExtension && validLimit
    }

    /**
     * Groups by the display string for the creation date and creator, then orders the groups by
     * comparing those strings in reverse natural order. The order is therefore textual, not
     * chronological.
     */
    private fun List<AttachmentsFieldData>.groupByDateDescending(context: Context): Map<String, List<AttachmentsFieldData>> {
        return this.groupBy {
            // Entries created by addAttachment carry this owner name, so their header shows the
            // current user's full name instead.
            val createdName = if (it.ownerName == "Tech Apigee User") { userFullName } else { it.ownerName.safeGet() }
            it.createdDateWithUserToDisplay(context, createdName)
        }.toSortedMap(reverseOrder())
    }

    /**
     * Updates the list of attachments, transforming the one-dimensional list
     * into a flat list that includes date headers and the attachments
     * grouped under those headers, newest first, for display in the attachments list.
     */
    fun groupAttachmentsByDate(context: Context) {
        // Each group becomes its header text followed by its attachments, newest first by creation
        // time in milliseconds. For example, two groups holding two and one attachments give a
        // list of five items: header, two attachments, header, one attachment.
        _attachmentsIncludeHeader.value = _attachments.groupByDateDescending(context).flatMap {
            listOf(Utils.sectionHeaderDisplayText(it.key))
                .plus(it.value.sortedByDescending { attachment -> attachment.createdDateInMilli() })
        }.toMutableList()
    }

    /**
     * Removes every local entry with a matching id and rebuilds the headers, without calling the
     * repository.
     */
    fun removeAttachment(context: Context, attachment: AttachmentsFieldData) {
        _attachments.removeIf { it.id == attachment.id }
        groupAttachmentsByDate(context)
    }

    fun addAttachment(context: Context, accountName: String, opportunityId: String, attachmentUri: Uri) {
        // A Uri with no path yields a null file, and the method then does nothing.
        val file = attachmentUri.path?.let{
            File(it)
        }
        file?.let { filePath ->
            val lastModified = Utils.getCurrentDateTime()
            val attachmentId = Utils.getUniqueIdentifier()
            // The resolved file name is preferred, falling back to the last path segment of the
            // Uri's path.
            val fileName = Utils.run { attachmentUri.getFileName(context) } ?: filePath.name
            val fileExt = Utils.run { attachmentUri.getExtension(context) }
            // Stored as text, because contentSize on the entry is a String.
            val fileSize =  Utils.run { attachmentUri.getFileSize(context) }.toString()

            val attachment = AttachmentsFieldData(
                id = attachmentId,
                title = fileName,
                ownerName = "Tech Apigee User",
                ownerId = "0051H00000ALdJwQAL",
                createdByName = accountName,
                fileExtension = fileExt,
                createdDate = lastModified,
                lastModifiedDate = lastModified,
                contentSize = fileSize,
                upload = AttachmentsFieldDataUpload(
                    uri = mutableStateOf(attachmentUri),
                )
            )

            // The entry is inserted and shown before validation, so a rejected file still appears
            // with its error and remove option.
            _attachments.add(0, attachment)
            groupAttachmentsByDate(context)

            // Only a valid file is Base64-encoded and uploaded. An invalid one stays in the list
            // in its error state.
            if (checkValidation(context, attachmentUri, attachment)) {
                val requestBody = AddAttachmentRequest(
                    opportunityId = opportunityId,
                    fileName = Utils.run { attachmentUri.getFileName(context) } ?: filePath.name,
                    title = Utils.run { attachmentUri.getFileName(context) } ?: filePath.name,
                    data = Utils.getFileBase64String(context, attachmentUri)
                )
                // The locally generated id links the upload result back to this entry.
                this.addOpportunityAttachment(context, attachment.id.safeGet(), requestBody)
            }
        }
    }

    /**
     * Used at the start of every upload attempt, including retries. It blanks an existing error's
     * message and flags instead of removing the error object, then marks the upload IN_PROGRESS.
     */
    private fun uploadAttachmentInProgress(attachmentId: String) {
        _attachments.firstOrNull {
            it.id == attachmentId
        }?.let {
            it.error?.let { error ->
                error.message.value = null
                error.retry.value = false
                error.remove.value = false
            }
            // The status changes only when the entry has upload data; loaded attachments without
            // it are left untouched.
            it.upload?.status?.value = AttachmentsFieldDataUploadStatus.IN_PROGRESS
        }

        _attachmentsIncludeHeader.value.firstOrNull {
            it is AttachmentsFieldData && it.id == attachmentId
        }?.let {
            val dateWithAttachment = it as AttachmentsFieldData
            dateWithAttachment.error?.let { error ->
                error.message.value = null
                error.retry.value = false
                error.remove.value = false
            }
            dateWithAttachment.upload?.status?.value = AttachmentsFieldDataUploadStatus.IN_PROGRESS
        }
    }

    /**
     * Marks the upload COMPLETED but attaches a retryable error. COMPLETED alone therefore does
     * not mean success; a null error does.
     */
    private fun uploadAttachmentCompletedWithError(context: Context, attachmentId: String, @StringRes messageResourceId: Int) {
        _attachments.firstOrNull {
            it.id == attachmentId
        }?.let {
            it.error = AttachmentsFieldDataError(
                message = mutableStateOf(context.resources.getString(messageResourceId)),
                retry = mutableStateOf(true),
            )
            it.upload?.status?.value = AttachmentsFieldDataUploadStatus.COMPLETED
        }

        _attachmentsIncludeHeader.value.firstOrNull {
            it is AttachmentsFieldData && it.id == attachmentId
        }?.let {
            val dateWithAttachment = it as AttachmentsFieldData
            dateWithAttachment.error = AttachmentsFieldDataError(
                message = mutableStateOf(context.resources.getString(messageResourceId)),
                retry = mutableStateOf(true),
            )
            dateWithAttachment.upload?.status?.value = AttachmentsFieldDataUploadStatus.COMPLETED
        }
    }

    /**
     * Public, so a retry can call it again with an existing id and request. The in-progress state
     * is set synchronously, before the coroutine starts.
     */
    fun addOpportunityAttachment(context: Context, id: String, addAttachmentRequest: AddAttachmentRequest) {
        uploadAttachmentInProgress(id)

        // The SupervisorJob is parented to viewModelScope's Job. Clearing the view model cancels
        // every upload, while a failing upload does not cancel its siblings.
        val requestScope = CoroutineScope(viewModelScope.coroutineContext + SupervisorJob(viewModelScope.coroutineContext[Job]))
        addAttachmentRequestScopes[id] = requestScope
        requestScope.launch {
            try {
                val result = repository.addOpportunityAttachment(
                    addAttachmentRequest = addAttachmentRequest
                )
                // A success value of false or null is treated as a failure.
                if (result.success == true) {
                    _attachments.firstOrNull {
                        it.id == id
                    }?.let {
                        // The returned id becomes the key that deleteOpportunityAttachment later
                        // uses to find this entry.
                        it.latestPublishedVersionId = result.id
                        it.error = null
                        it.upload?.status?.value = AttachmentsFieldDataUploadStatus.COMPLETED
                    }

                    _attachmentsIncludeHeader.value.firstOrNull {
                        it is AttachmentsFieldData && it.id == id
                    }.let {
                        val dateWithAttachment = it as AttachmentsFieldData
                        dateWithAttachment.latestPublishedVersionId = result.id
                        dateWithAttachment.error = null
                        dateWithAttachment.upload?.status?.value = AttachmentsFieldDataUploadStatus.COMPLETED
                    }
                } else {
                    uploadAttachmentCompletedWithError(context, id, R.string.seopportunities_error_add_attachment_network_failure)
                }
            } catch (e: Exception) {
                // Any exception during the request gets the same network-failure message as an
                // unsuccessful response.
                uploadAttachmentCompletedWithError(context, id, R.string.seopportunities_error_add_attachment_network_failure)
            }
        }
    }

    // region delete
    private val _attachmentDeleteResponse =
        MutableStateFlow<SEOpportunitiesApiResultState<DeleteAttachmentResponse>?>(null)
    /**
     * Starts as null and becomes Loading, then Success or Error, for each delete request.
     */
    val attachmentDeleteResponse: StateFlow<SEOpportunitiesApiResultState<DeleteAttachmentResponse>?> =
        _attachmentDeleteResponse
    /**
     * Works on the main dispatcher from dispatcherProvider, so list updates and flow writes happen
     * on that dispatcher.
     */
    fun deleteOpportunityAttachment(context: Context, latestPublishedVersionId: String, deleteAttachmentRequest: DeleteAttachmentRequest) {
        viewModelScope.launch(dispatcherProvider.main) {
            try {
                _attachmentDeleteResponse.value = SEOpportunitiesApiResultState.Loading
                val result = repository.deleteOpportunityAttachment(
                    id = latestPublishedVersionId,
                    deleteAttachmentRequest = deleteAttachmentRequest
                )
                // A null isSuccess counts as failure, and the local list is then left unchanged.
                if (result.isSuccess == true) {
                    // Removes every entry sharing the version id, then regroups before publishing
                    // Success, so observers of the result already see the updated list.
                    _attachments.removeIf {
                        it.latestPublishedVersionId == latestPublishedVersionId
                    }
                    groupAttachmentsByDate(context)
                    _attachmentDeleteResponse.value = SEOpportunitiesApiResultState.Success(result)
                } else {
                    // Other exception types are not caught here.
                    _attachmentDeleteResponse.value = SEOpportunitiesApiResultState.Error()
                }
            } catch(e: HttpException) {
                _attachmentDeleteResponse.value = SEOpportunitiesApiResultState.Error()
            } catch(e: IOException) {
                _attachmentDeleteResponse.value = SEOpportunitiesApiResultState.Error()
            }
        }
    }
    // endregion

    // region download file
    private val _attachmentData = MutableStateFlow<SEOpportunitiesApiResultState<File>?>(null)
    /**
     * Null means there is no download result, either before the first request or after
     * clearDownloadedFile.
     */
    val attachmentData: StateFlow<SEOpportunitiesApiResultState<File>?> = _attachmentData

    fun setCurrentUserName(fullName: String) {
        this.userFullName = fullName
    }

    /**
     * Returns the download flow to its initial null state.
     */
    fun clearDownloadedFile() {
        _attachmentData.value =  null
    }

    /**
     * The loading callback only calls showLoading(true) and leaves attachmentData as it was. Only
     * the error and success callbacks write to attachmentData.
     */
    fun downloadOpportunityAttachment(bfoHeader: String, directoryPath: String, fileId: String, fileName: String) {
        try {
            // track and response come from the base view model and pass each emitted state to the
            // loading, error or success lambda.
            repository.downloadOpportunityAttachment(bfoHeader, directoryPath, fileId, fileName).track { state ->
                state.response(
                    { showLoading(true) },
                    {
                        // The error is cast to SEOpportunitiesApiException before parsing, so
                        // another exception type would fail at this cast.
                        _attachmentData.value = SEOpportunitiesApiResultState.Error((it as SEOpportunitiesApiException).parseSEOpportunitiesApiException())
                    }
                ) { apiData ->
                    _attachmentData.value = SEOpportunitiesApiResultState.Success(apiData)
                }
            }
        }catch(e: HttpException){
            // This catch covers only an HttpException thrown while setting up the call; errors
            // emitted later arrive through the error callback above.
            _attachmentData.value = SEOpportunitiesApiResultState.Error(e.parseHttpException("OPP_111"))
        }
    }
    // endregion
}
