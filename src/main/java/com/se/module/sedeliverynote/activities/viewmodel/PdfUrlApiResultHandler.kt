/*
 * Acts as the callback for the PDF URL request, posting the remote storage URL on a 200 or 201
 * status and otherwise posting the API error both as an object and as text.
 */
package com.se.module.sedeliverynote.activities.viewmodel

import com.se.module.sedeliverynote.model.apigee.ApigeeApiError
import com.se.module.sedeliverynote.model.deliveriApi.PdfUrlResponse

internal class PdfUrlApiResultHandler(
    private val viewModel: SEDeliveryNoteUnitDetailsSharedViewModel
) : (PdfUrlResponse?, Int, ApigeeApiError?) -> Unit {
        override fun invoke(response: PdfUrlResponse?, statusCode: Int, apiError: ApigeeApiError?) {
            if (statusCode == 200 || statusCode == 201) {
                // A null response or URL is posted as the string "null", not as null.
                viewModel._pdfRemoteStorageURL.postValue(response?.pdfRemoteStorageURL.toString())
            } else {
                viewModel._errorResponse.postValue(apiError)
                // A null apiError likewise becomes the text "null".
                viewModel._pdfError.postValue(apiError.toString())
            }
        }

}
