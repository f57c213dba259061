/*
 * Turns an Android ResultReceiver into a Kotlin Result callback. Code 0 gives success. Code 1
 * gives a failure carrying the Throwable serialized under the error extra, or a generic
 * SEAuthException when that extra is missing or is not a Throwable.
 */
package com.se.module.seauth.core.receiver

import android.os.Bundle
import android.os.ResultReceiver

import com.se.module.seauth.core.exceptions.SEAuthException

/**
 * No Handler is passed, so onReceiveResult runs on whatever thread delivers the result, not
 * necessarily the main thread.
 */
class SEAuthResultReceiver(private var receiver: (Result<Unit>) -> Unit) :
    ResultReceiver(null) {

    companion object {
        const val SEAUTH_RESULT_CODE_OK = 0
        const val SEAUTH_RESULT_CODE_ERROR = 1

        const val SEAUTH_RESULT_EXTRA_CALLBACK = "resultReceiverExtra"
        const val SEAUTH_RESULT_EXTRA_ERROR = "extraError"
    }

    /**
     * Codes other than 0 and 1 fall through to success.
     */
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        when (resultCode) {
            SEAUTH_RESULT_CODE_OK -> receiver(Result.success(Unit))
            SEAUTH_RESULT_CODE_ERROR -> receiver(
                Result.failure(
                    resultData?.getSerializable(SEAUTH_RESULT_EXTRA_ERROR) as? Throwable
                        ?: SEAuthException("Unknown error")
                )
            )
            else -> receiver(Result.success(Unit))
        }
    }
}
