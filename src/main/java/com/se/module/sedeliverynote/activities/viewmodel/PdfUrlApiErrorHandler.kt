/*
 * Serves as a plain throwable callback that logs the failure and hands its text to the view model
 * as an error code.
 */
package com.se.module.sedeliverynote.activities.viewmodel

import android.content.ContentValues
import android.util.Log

internal class PdfUrlApiErrorHandler(
    private val viewModel: SEDeliveryNoteUnitDetailsSharedViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Log.e(ContentValues.TAG, e.toString())
        viewModel.setErrorCode(e.toString())
    }
}
