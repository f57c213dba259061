/*
 * Turns a Retrofit HttpException, or an existing API exception, into a ClientError, ServerError or
 * UnknownError chosen by status range, tagged with the given screen code and wrapping the source
 * exception. parseHttpException takes its message from the error body: first the Gson error model,
 * then a JSON "message" field, then the HTTP status message. parseSEOpportunitiesApiException
 * drops the original text and uses a generic message.
 */
@file:JvmName("SEOpportunitiesApiExceptionKt")

package com.se.module.seopportunities.exceptions

import com.google.gson.Gson
import com.se.module.seopportunities.model.SEOpportunitiesHttpExceptionError
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Status 404 becomes ClientError, 503 becomes ServerError, and 302 or any code outside 400..599
 * becomes UnknownError.
 */
internal fun HttpException.parseHttpException(screenCode: String): SEOpportunitiesApiException {
    val code = code()
    val message = try {
        // An OkHttp error body can be read only once, so it is read here and the same string is
        // reused by both parsers.
        val errorResponse = response()?.errorBody()?.string()
        runCatching {
            val gson = Gson()
            // A null body makes fromJson return null, so .moreInfo throws and the fallback runs; a
            // null moreInfo does not throw and is handled by the blank check below.
            gson.fromJson(errorResponse, SEOpportunitiesHttpExceptionError::class.java).moreInfo
        }.getOrElse {
            // Body does not match the error model: fall back to its plain "message" field
            JSONObject(errorResponse ?: "{}").optString("message", message())
        }
    } catch (e: Exception) {
        // Reached if reading the body or building the JSONObject throws, for example when the body
        // is HTML rather than JSON.
        message()
    }

    // Null, empty or whitespace-only text from any source is replaced by the fixed generic
    // message.
    val errorMessage: String = if (message.isNullOrBlank()) {
        "Something went wrong"
    } else {
        message
    }

    return when (code) {
        in 400..499 -> {
            SEOpportunitiesApiException.ClientError(
                code = code,
                message = errorMessage,
                displayErrorCode = screenCode,
                exception = this
            )

        }

        in 500..599 -> {
            SEOpportunitiesApiException.ServerError(
                code = code,
                message = errorMessage,
                displayErrorCode = screenCode,
                exception = this
            )
        }

        else -> {
            SEOpportunitiesApiException.UnknownError(
                code = code,
                message = errorMessage,
                displayErrorCode = screenCode,
                exception = this
            )
        }
    }
}

/**
 * Rebuilds the matching case from this exception's own errorCode and displayErrorCode, always with
 * the generic message, and wraps the original as the cause. A ClientError with 404 yields a new
 * ClientError with 404, and an UnknownError with -1 falls to the else branch.
 */
internal fun SEOpportunitiesApiException.parseSEOpportunitiesApiException(): SEOpportunitiesApiException {
    val errorCode = this.errorCode
    val screenCode = this.displayErrorCode
    return when (errorCode) {
        in 400..499 -> {
            SEOpportunitiesApiException.ClientError(
                code = errorCode,
                message = "Something went wrong",
                displayErrorCode = screenCode,
                exception = this
            )

        }

        in 500..599 -> {
            SEOpportunitiesApiException.ServerError(
                code = errorCode,
                message = "Something went wrong",
                displayErrorCode = screenCode,
                exception = this
            )
        }

        else -> {
            SEOpportunitiesApiException.UnknownError(
                code = errorCode,
                message = "Something went wrong",
                displayErrorCode = screenCode,
                exception = this
            )
        }
    }
}
