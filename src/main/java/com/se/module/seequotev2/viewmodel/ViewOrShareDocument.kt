/*
 * Builds a document request from the current quote and the chosen options, fetches the document
 * through the repository, writes it to the cache directory and hands a content URI to
 * viewShareLogic for viewing or sharing. The fetch happens before the context check, so with no
 * context the body is never written. Only a write failure is reported, through postDocumentError;
 * failures after the file exists are swallowed.
 */
package com.se.module.seequotev2.viewmodel

import androidx.core.content.FileProvider
import com.se.module.seequotev2.model.DocumentOptions
import com.se.module.seequotev2.model.document.DocumentRequest
import com.se.module.seequotev2.model.document.EdesignOptions
import com.se.module.seequotev2.model.document.PdfOptions
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SEEQuoteV2ProjectConfigurationViewModel.viewOrShareDocument(
    isPdf: Boolean,
    datum: DocumentOptions,
    isWithPrice: Int,
    isViewFile: Boolean
) {
    // 1 = PDF document, 2 = Excel document
    val docType = if (isPdf) 1 else 2
    val request = DocumentRequest()
    // With no quote value, the request carries no project; otherwise electricalHeatingFunctions is
    // cleared on the object held by quote before it is attached.
    quote.value?.let { project ->
        project.electricalHeatingFunctions = null
        request.project = project
    }
    request.documentType = docType
    request.pdfOptions = PdfOptions(datum.isBom, datum.isLabel, datum.isSld, datum.isSwb)
    request.isPriceAvailable = isWithPrice
    // These six eDesign flags are fixed for every request, whatever the caller passes.
    request.edesignOptions = EdesignOptions(true, true, false, true, true, true)
    request.countryCode = countryCodeLowerCase

    val body = repository.getDocument(request)
    val extension = if (isPdf) ".pdf" else ".xlsx"
    val mimeType = if (isPdf) "application/pdf" else "application/vnd.ms-excel"

    val context = context ?: return

    val outputFile: File = try {
        // The file name is the current epoch milliseconds plus the extension, for example
        // 12345.pdf, and the copy runs on the IO dispatcher.
        File(context.cacheDir, System.currentTimeMillis().toString() + extension).apply {
            withContext(Dispatchers.IO) {
                copyBodyToFile(body, this@apply)
            }
        }
    }
    catch (e: Exception){
        // When writing fails, nothing is viewed or shared and a document error is posted.
        postDocumentError()
        return
    }

    try {
            // getUriForFile throws IllegalArgumentException when the file lies outside the
            // provider's configured paths, and that case becomes null.
            val uri = try {
                    FileProvider.getUriForFile(
                        context, context.getString(com.se.module.seequotev2.R.string.seequotev2_file_provider_authority), outputFile)
                }
                catch (e: IllegalArgumentException){

                    null
                }


        // A null URI skips viewShareLogic, so nothing is shown and no error is posted.
        uri?.let {
            viewShareLogic(fileUri = it, isViewFile = isViewFile, mimeType)
        }
    }
    catch (_: Exception){
        // failures while viewing or sharing the document are ignored
    }
}
