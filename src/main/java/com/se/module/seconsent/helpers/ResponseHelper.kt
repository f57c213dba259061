/*
 * Maps an HTTP response status to a Result passed to a callback. Codes of 400 and above fail, and
 * all others succeed.
 */
package com.se.module.seconsent.helpers

import com.se.module.seconsent.exceptions.SEConsentException
import okhttp3.Response

object ResponseHelper {
    fun validateResponse(response: Response, callback: (Result<Unit>) -> Unit) {
        // For example, 404 fails with "Error: 404 Not Found", while 302 counts as success; the
        // response is not closed here.
        if (response.code >= 400) {
            val error = SEConsentException("Error: ${response.code} ${response.message}")
            callback(Result.failure(error))
        } else {
            callback(Result.success(Unit))
        }
    }
}
