/*
 * Recognizes authentication failures by matching known phrases, ignoring case, in a throwable's
 * message or its cause's message, then logs them and runs a callback supplied by the caller.
 */
package com.welvibex.torvaTro.utils

import android.util.Log

object ErrorHandler {
    private const val TAG = "CognitoErrorHandler"
    private const val ERROR_USER_POOLS_TOKEN = "Failed to retrieve Cognito User Pools token"
    private const val ERROR_SIGN_IN = "You must be signed-in with Cognito Userpools"
    private const val ERROR_UNAUTHORIZED = "Unauthorized"

    fun handleCognitoAuthError(error: Throwable, callback: () -> Unit): Boolean {
        return when {
            // The sign-in phrase is looked for only in the cause's message, while the other two
            // phrases are looked for only in the error's own message.
            error.message?.contains(ERROR_USER_POOLS_TOKEN, ignoreCase = true) == true ||
            error.cause?.message?.contains(ERROR_SIGN_IN, ignoreCase = true) == true ||
            error.message?.contains(ERROR_UNAUTHORIZED, ignoreCase = true) == true -> {

                Log.e(
                    TAG,
                    error.message.toString()
                )

                // Trigger callback
                callback()

                true // Return true to indicate the error was handled

            }
            else -> false // Return false to indicate the error was not handled
        }
    }
}
