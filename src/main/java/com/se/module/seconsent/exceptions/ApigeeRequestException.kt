/*
 * Consent error for failed Apigee requests; it carries the parsed API error payload, which may be
 * null.
 */
package com.se.module.seconsent.exceptions

import com.se.module.seconsent.models.apigee.ApigeeApiError

open class ApigeeRequestException(
    message: String,
    val payload: ApigeeApiError?,
    cause: Throwable? = null
) :
    SEConsentException(message, cause)
