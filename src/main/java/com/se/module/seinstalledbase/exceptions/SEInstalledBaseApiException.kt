/*
 * Sorts API call failures into a closed set of module exceptions, each carrying an Apigee error
 * code string and a user-facing message. The HTTP-error subclasses take both values from an
 * ApigeeError and fall back to generic defaults when a field is null. The network subclass wraps
 * an IOException under the NO_CONNECTION key. Every case passes the original exception up as the
 * cause.
 */
package com.se.module.seinstalledbase.exceptions

import com.se.module.exception.SEModuleException
import com.se.module.seinstalledbase.models.apigee.ApigeeError
import com.se.module.seinstalledbase.ui.components.UIErrorCode

import java.io.IOException

/**
 * The superclass receives apigeeErrorMsg as its message, so the exception message is the
 * user-facing text rather than the cause's text.
 */
sealed class SEInstalledBaseApiException(
    errorCode: Int = -1,
    val apigeeErrorCode: String = "UNKNOWN_ERROR",
    val apigeeErrorMsg: String = "An error has occurred. Please try again later.",
    val exception: Exception
) : SEModuleException(message = apigeeErrorMsg, moduleName = "seinstalledbase", cause = exception) {

    /**
     * As a data class, its equality and hashCode depend on httpCode, apigeeError and ex; a null
     * apigeeError.code becomes "UNKNOWN_ERROR".
     */
    data class BadRequestException(
        val httpCode: Int,
        val apigeeError: ApigeeError,
        val ex: Exception
    ) :
        SEInstalledBaseApiException(
            errorCode = httpCode,
            apigeeErrorCode = apigeeError.code ?: "UNKNOWN_ERROR",
            apigeeErrorMsg = apigeeError.userMessage ?: "An error has occurred. Please try again later.",
            exception = ex
        )

    /**
     * It takes no HTTP code, so errorCode stays at its default of -1.
     */
    class NetworkConnectionException(ex: IOException) :
        SEInstalledBaseApiException(
            apigeeErrorCode = UIErrorCode.NO_CONNECTION.key,
            apigeeErrorMsg = "Please check your internet connection and try again.",
            exception = ex
        )

    data class UnauthorizedException(
        val httpCode: Int,
        val apigeeError: ApigeeError,
        val ex: Exception
    ) : SEInstalledBaseApiException(
        errorCode = httpCode,
        apigeeErrorCode = apigeeError.code ?: "UNKNOWN_ERROR",
        apigeeErrorMsg = apigeeError.userMessage ?: "An error has occurred. Please try again later.",
        exception = ex
    )

    data class InternalServerException(
        val httpCode: Int,
        val apigeeError: ApigeeError,
        val ex: Exception
    ) : SEInstalledBaseApiException(
        errorCode = httpCode,
        apigeeErrorCode = apigeeError.code ?: "UNKNOWN_ERROR",
        apigeeErrorMsg = apigeeError.userMessage ?: "An error has occurred. Please try again later.",
        exception = ex
    )

    /**
     * Only the cause is forwarded, so every instance reports "UNKNOWN_ERROR" and the generic retry
     * message.
     */
    class UnknownException(
        code: Int = -1,
        message: String? = "Unknown error",
        cause: Exception
    ) : SEInstalledBaseApiException(exception = cause)

}
