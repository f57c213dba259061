package com.se.module.sesupport.exceptions

import android.content.Context
import com.se.module.sesupport.R
import com.se.module.sesupport.model.apigee.ApigeeApiError
import okhttp3.Request

/**
 * Exception class used to encapsulate an [ApigeeApiError] object.
 */
internal class ApigeeApiErrorException(
    uniqueErrorCode: Int,
    val apigeeApiError: ApigeeApiError,
    request: Request,
    cause: Throwable? = null
) :
    SESupportModuleException(
        message = apigeeApiError.toString(),
        uniqueErrorCode = uniqueErrorCode,
        additionalError = computeAdditionalErrorCode(apigeeApiError, request),
        cause = cause
    ) {

    /**
     * Return the [ApigeeApiError] object held by this Exception.
     * @return the [ApigeeApiError] object
     */
    val apiError get() = apigeeApiError

    /**
     * Set after construction by callers that know the product reference or file; both stay null
     * otherwise.
     */
    internal var mCommercialRef: String? = null
    internal var mFileName: String? = null

    /**
     * Filename getter
     * @return the file name which caused the exception
     */
    fun getFileName(): String? = mFileName

    /**
     * Filename setter
     * @param fileName the file name which caused the exception
     */
    fun setFileName(fileName: String?) {
        mFileName = fileName
    }

    /**
     * Set the commercial reference to be displayed to the user.
     *
     * @param ref the commercial reference.
     */
    fun setCommercialRef(ref: String?) {
        mCommercialRef = ref
    }

    /**
     * A userMessage mentioning "[commercialReference]" is shown as product-not-found instead of
     * the generic title.
     */
    override fun getDisplayTitle(context: Context): String {
        if (apigeeApiError.userMessage.contains("[commercialReference]")) {
            return context.getString(R.string.sesupport_case_product_not_found_error_title)
        }
        return super.getDisplayTitle(context)
    }

    override fun getDisplayMessage(context: Context): String {
        if (apigeeApiError.userMessage.contains("[commercialReference]")) {
            // If setCommercialRef was never called, %s renders the null reference as "null".
            return String.format(context.getString(R.string.sesupport_case_product_not_found_error_message) + " %s", mCommercialRef)
        }
        return super.getDisplayMessage(context)
    }

    companion object {
        /**
         * Builds "METHOD-endpoint-code". Example: a GET to path "/v1/cases" with error code "E42"
         * gives "GET-cases-E42".
         */
        internal fun computeAdditionalErrorCode(apigeeApiError: ApigeeApiError, request: Request): String {

            val endPoint = request.url.pathSegments.run {
                when {
                    // A URL with no path segments falls back to the host name.
                    isEmpty() -> request.url.host
                    else -> last().ifEmpty { request.url.host }//if the path contains a trailing slash the last will be empty so if that's the case we take the host.
                }
            }
            return "${request.method}-$endPoint-${apigeeApiError.code}"
        }
    }
}
