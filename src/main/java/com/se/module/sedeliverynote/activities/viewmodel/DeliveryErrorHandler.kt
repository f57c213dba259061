/*
 * Logs a failed request's error text and passes the same text to the view model as its error code.
 */
package com.se.module.sedeliverynote.activities.viewmodel

import android.content.ContentValues
import android.util.Log

internal class DeliveryErrorHandler(
    private val viewModel: SEDeliveryNoteUnitDetailsSharedViewModel
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Log.e(ContentValues.TAG, error.toString())
        viewModel.setErrorCode(error.toString())
    }
}
