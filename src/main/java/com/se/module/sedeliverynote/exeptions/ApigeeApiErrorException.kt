/*
 * Carries an Apigee API error and returns product-not-found texts when its user message names a
 * commercial reference. In every other case it falls back to the technical-error texts.
 */
package com.se.module.sedeliverynote.exeptions

import android.content.Context

import com.se.module.sedeliverynote.model.apigee.ApigeeApiError

/**
 * The API error's code becomes this exception's error code and message.
 */
class ApigeeApiErrorException(apigeeApiError: ApigeeApiError, cause: Throwable? = null) : TechnicalErrorException(apigeeApiError.code, cause) {
    private var mApigeeApiError: ApigeeApiError? = null;
    internal var mCommercialRef: String? = null;
    internal var mFileName: String? = null;



    init {
        mApigeeApiError = apigeeApiError;
    }

    override fun getErrorTitle(context: Context): String {
        val userMessage = mApigeeApiError?.userMessage
        // The match is on the literal substring "[commercialReference]"; a null user message falls
        // through to the superclass title.
        if(userMessage?.contains("[commercialReference]") == true){
            return "sedeliverynote_case_product_not_found_error_title"
        }
        return super.getErrorTitle(context);
    }

    override fun getErrorMessage(context: Context): String {
        val userMessage = mApigeeApiError?.userMessage
        if(userMessage?.contains("[commercialReference]") == true){
            // If setCommercialRef was never called, the reference is null and String.format
            // inserts the word null.
            return String.format("sedeliverynote_case_product_not_found_error_message %s", mCommercialRef)
        }
        return super.getErrorMessage(context);
    }

    fun getApiError(): ApigeeApiError? {
        return mApigeeApiError;
    }

    fun getFileName(): String? {
        return mFileName;
    }

    fun setFileName(fileName: String?) {
        mFileName = fileName;
    }

    fun setCommercialRef(ref: String?) {
        mCommercialRef = ref;
    }
}
