/*
 * An authentication-module error that also carries the parsed Apigee error body, which may be
 * null.
 */
package com.se.module.seidms.exception

import com.se.module.seidms.model.apigee.ApigeeApiError

open class ApigeeRequestException(
    message: String,
    val payload: ApigeeApiError?,
    cause: Throwable? = null,
) : SEAuthentModuleException(message, cause)
