/*
 * Drives the invoice upload screen: it loads the invoice form, uploads and deletes attachment
 * files, submits the invoice, and turns server error codes into a localized message for the view.
 * attachView must run before any other call, because it creates the job and coroutine scope that
 * every other method launches into. detachView cancels that job and drops the view. The files map
 * records uploads still in flight, and validate reads it to keep submit disabled until they
 * finish. When a submit fails, the error payload comes from an HTTP error body or an ApiException
 * and is read as JSON whose message holds an array of error items.
 */
package com.welvibex.torvaTro.prm.reward.upload

import android.net.Uri

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.telbelia.MainRepository
import com.welvibex.torvaTro.analytics.RequestName
import com.welvibex.torvaTro.base.model.InvoiceForm
import com.welvibex.torvaTro.base.model.UploadInvoiceErrorCode
import com.welvibex.torvaTro.base.model.network.PostInvoiceRequest
import com.welvibex.torvaTro.base.model.network.UploadInvoiceUrlRequest
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.upload.Uploader
import com.welvibex.torvaTro.utils.getSydalioString
import com.welvibex.torvaTro.utils.asString
import com.welvibex.qrcode.tocase.R

import java.util.Date
import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import retrofit2.HttpException

class UploadInvoicePresenter(
    private val uploader: Uploader,
    private val mainRepository: MainRepository
) : UploadInvoiceMVPPresenter
{
    // Both lateinit fields are set only in attachView, so launching work or calling detachView
    // before the first attach throws UninitializedPropertyAccessException.
    private lateinit var presenterScope: CoroutineScope
    private lateinit var job: Job

    private var view: UploadInvoiceMVPView? = null
    // Holds the URIs whose upload is still running; only key presence matters, since the stored
    // value is always false.
    private val files = HashMap<Uri, Boolean>()

    override fun attachView(mvpView: UploadInvoiceMVPView) {
        view = mvpView
        // A fresh SupervisorJob is made on each attach because a cancelled job cannot be reused.
        // Being a supervisor, one failing child coroutine does not cancel its siblings.
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        job.cancel()
        view = null
    }

    override fun loadInvoiceForm() {
        // showProgress(false) after the try runs on both success and failure, since the catch
        // takes every Throwable.
        presenterScope.launch {
            view?.showProgress(true)
            try {
                val invoiceForm =
                    mainRepository.prmRepository.getInvoiceForm()

                view?.showInvoiceForm(invoiceForm)
            } catch (th: Throwable) {
                view?.onError(th)
            }

            view?.showProgress(false)
        }
    }

    override fun uploadFile(
        uri: Uri,
        contentType: String?,
        fileName: String?,
        fileSize: Long
    ) {
        presenterScope.launch {
            try {
                // The checks sit inside the try so a missing type or name ends in
                // onFileUploadFailed rather than escaping the coroutine.
                if (contentType == null || fileName == null) {
                    throw IllegalArgumentException("Cannot determine content type or file name")
                }
                // files larger than 50 MB are rejected
                if (fileSize > 52428800L) {
                    // 52428800 is 50 × 1024 × 1024 bytes, so a file of exactly that size is still
                    // accepted.
                    throw Uploader.UploadFileSizeException()
                }

                // Marking the URI before the network calls makes validate disable submit while
                // this upload runs.
                files[uri] = false

                // The repository first supplies the target upload URL for this file name. The
                // uploader then sends the content there and returns the file URL the view keeps.
                val uploadInvoiceUrl =
                    mainRepository.prmRepository
                        .getInvoiceFileUploadUrl(UploadInvoiceUrlRequest(fileName))

                val fileUrl = uploader.uploadFile(
                    uploadInvoiceUrl,
                    contentType,
                    RequestName.ADD_INVOICE_ATTACHMENT, uri
                )

                // The URI is removed on success here and on failure in the catch, so no entry is
                // left behind to block submit.
                files.remove(uri)
                view?.onFileUploaded(uri, fileUrl)
            } catch (th: Throwable) {
                files.remove(uri)
                view?.onFileUploadFailed(uri)
            }
        }
    }

    override fun deleteFile(uri: Uri, fileId: String?) {
        presenterScope.launch {
            // A null fileId means the file never finished uploading, so only local tracking is
            // cleared and no server call is made.
            if (fileId == null) {
                files.remove(uri)

                view?.onFileRemoved()
                return@launch
            }

            // A failed server delete is ignored, and the view is told the file was removed either
            // way.
            runCatching {
                mainRepository.prmRepository.deleteFile(fileId)
            }
            view?.onFileRemoved()
        }
    }

    override fun uploadInvoice(
        form: InvoiceForm,
        name: String?,
        selectedDate: Date?,
        files: List<String>
    ) {
        presenterScope.launch {
            view?.showUploadProgress(true)

            // Formats the date as, for example, 2024-03-05. If no date was picked, the request
            // gets null.
            val invoiceDateText = selectedDate?.asString("yyyy-MM-dd")

            try {
                val request = PostInvoiceRequest(
                        form.memberId, name, invoiceDateText, files)

                mainRepository.prmRepository.invoiceUpload(request)

                view?.showUploadProgress(false)
                view?.onUploadInvoiceSuccessful(name, selectedDate)
            } catch (th: Throwable) {
                // If parsing yields no item or no errorCode, the UNKNOWN code is used, which maps
                // to the generic message.
                val errorItem = parseErrorItemFromThrowable(th)
                view?.showUploadProgress(false)
                onUploadInvoiceFailed(errorItem?.errorCode ?: UploadInvoiceErrorCode.UNKNOWN.code, errorItem?.value)
            }
        }
    }

    // Submit is enabled only when the form is loaded, no upload is in flight, containsValidItems
    // is true, and no required invoiceName or invoiceDate field is empty. Other form fields are
    // not checked.
    override fun validate(
        form: InvoiceForm?, name: String, selectedDate: Date?,
        containsValidItems: Boolean
    ) {
        //determine if submit button is enabled
        if (form == null) {
            view?.setUploadEnabled(false)
        } else if (files.isEmpty() && containsValidItems) {
            //no file upload in progress
            var invalidField = false
            form.formFields
                .forEach { field ->
                    //required field: empty
                    if ((field.fieldName == "invoiceName" && name.isEmpty() && field.required) ||
                        (field.fieldName == "invoiceDate" && selectedDate == null && field.required)
                    ) {
                        invalidField = true
                    }
                }

            view?.setUploadEnabled(!invalidField)
        } else {
            view?.setUploadEnabled(false)
        }
    }

    // Each delete runs in its own runCatching, so one failure does not stop the remaining URLs
    // from being deleted.
    override fun cleanup(files: List<String>) {
        presenterScope.launch {
            files.forEach { fileUrl ->
                runCatching {
                    mainRepository.prmRepository.deleteFile(fileUrl)
                }
            }
        }
    }

    private fun onUploadInvoiceFailed(statusCode: String, value: String? = null) {
        // Listed codes map to their own message resource. UNKNOWN and any unlisted code both give
        // something_went_wrong.
        val errorBodyString = when (statusCode) {
            UploadInvoiceErrorCode.ERROR_DATE_EXCEEDED.code -> R.string.mysa_upload_invoice_error_date_exceeded
            UploadInvoiceErrorCode.ERROR_QTR_EXPIRED.code -> R.string.mysa_upload_invoice_error_qtr_expired
            UploadInvoiceErrorCode.ERROR_QUAD_EXPIRED.code -> R.string.mysa_upload_invoice_error_quad_expired
            UploadInvoiceErrorCode.ERROR_HALF_YEAR_EXPIRED.code -> R.string.mysa_upload_invoice_error_half_year_expired
            UploadInvoiceErrorCode.ERROR_CAL_YEAR_EXPIRED.code -> R.string.mysa_upload_invoice_error_cal_year_expired
            UploadInvoiceErrorCode.ERROR_INVOICE_DATE_IN_FUTURE.code -> R.string.mysa_upload_invoice_error_date_in_future
            UploadInvoiceErrorCode.ERROR_INVOICE_ALREADY_EXISTS.code -> R.string.mysa_upload_invoice_error_already_exists
            UploadInvoiceErrorCode.ERROR_INVOICE_UPLOAD_NOT_AUTHORIZED.code -> R.string.mysa_upload_invoice_error_upload_not_authorized
            UploadInvoiceErrorCode.ERROR_SLAB_NOT_CONFIGURED.code -> R.string.mysa_upload_invoice_error_slab_not_configured
            UploadInvoiceErrorCode.UNKNOWN.code -> R.string.something_went_wrong
            else -> {
                R.string.something_went_wrong
            }
        }

        // The resource, a placeholder name, and the server value (or an empty string) go to
        // getSydalioString. The placeholder name is "days" for the date-exceeded code and "date"
        // for every other code.
        val titleString = getSydalioString(errorBodyString, if (statusCode ==UploadInvoiceErrorCode.ERROR_DATE_EXCEEDED.code) "days" else "date", value ?: "")

        view?.onUploadInvoiceFailed(titleString)
    }

    fun parseErrorItemFromThrowable(t: Throwable): UploadErrorItem? {
        val errorMsg: String? = when(t) {
            is HttpException -> {
                t.response()
                    ?.errorBody()
                    ?.string()
                }
            is AmplifyCoreException.ApiException -> {
                t.data
            }
            else -> null
        }

        // Any exception other than HttpException or ApiException, or an empty response, leaves
        // nothing to parse.
        if (errorMsg == null)
            return null
        try {
            val gson = GsonBuilder().create()

            val jsonObject = gson.fromJson(errorMsg, JsonObject::class.java)
            // The message may be an array, or a string holding array text such as
            // "[{\"errorCode\":\"X\"}]". The primitive case unwraps the string before parsing it
            // as an array.
            val message = jsonObject["message"] ?: return null

            //the message holds a JSON array of error items, possibly encoded as a string
            val toDoItemsArray: JsonArray =
                gson.fromJson(
                    if (message.isJsonPrimitive) message.asString else message.toString(),
                    JsonArray::class.java
                )

            if (toDoItemsArray.size() == 0) {
                return null
            }

            //first error item
            val toDoItem = toDoItemsArray[0].asJsonObject

            // Only the first error item is read, and a missing or JSON-null field becomes null.
            val value = if (toDoItem.has("value") && !toDoItem.get("value").isJsonNull) toDoItem.get("value").asString else null
            val errorCode = if (toDoItem.has("errorCode") && !toDoItem.get("errorCode").isJsonNull) toDoItem.get("errorCode").asString else null

            return UploadErrorItem(value, errorCode)
        } catch (e: java.lang.Exception) {
        }

        // Malformed JSON, or an item that is not an object, throws inside the try and ends here
        // with null.
        return null
    }

    data class UploadErrorItem(val value: String?, val errorCode: String?);
}
