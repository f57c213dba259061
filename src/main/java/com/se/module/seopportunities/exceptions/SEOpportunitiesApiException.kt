/*
 * Sealed hierarchy of API failures, split into client, server and unknown cases, each carrying a
 * numeric code, a message, a screen error code and the underlying exception. Every case forwards
 * these to SEOpportunitiesException's code/displayErrorCode/message/cause constructor, so creating
 * any case also logs an error.
 */
package com.se.module.seopportunities.exceptions

sealed class SEOpportunitiesApiException(
    val errorCode: Int, val errorMsg: String, val displayErrorCode: String,
    val exception: Exception
) : SEOpportunitiesException(errorCode, displayErrorCode, errorMsg, exception) {
    class ClientError(
        code: Int,
        message: String,
        displayErrorCode: String,
        exception: Exception
    ) :
        SEOpportunitiesApiException(
            errorCode = code,
            errorMsg = message,
            displayErrorCode = displayErrorCode,
            exception = exception
        )

    class ServerError(
        code: Int,
        message: String,
        displayErrorCode: String,
        exception: Exception
    ) : SEOpportunitiesApiException(
        errorCode = code,
        errorMsg = message,
        displayErrorCode = displayErrorCode,
        exception = exception
    )

    /**
     * Defaults to code -1 and "Unknown error", but both parse functions pass explicit values.
     */
    class UnknownError(
        code: Int = -1,
        message: String = "Unknown error",
        displayErrorCode: String,
        exception: Exception
    ) : SEOpportunitiesApiException(
        errorCode = code,
        errorMsg = message,
        displayErrorCode = displayErrorCode,
        exception = exception
    )
}
