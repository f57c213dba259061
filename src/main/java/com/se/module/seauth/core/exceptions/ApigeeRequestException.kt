package com.se.module.seauth.core.exceptions

import com.se.module.seauth.core.model.apigee.ApigeeApiError

/**
 * @see SEModuleException
 */
open class ApigeeRequestException(
  message: String,
  val payload: ApigeeApiError?,
  cause: Throwable? = null
): SEAuthException(message, cause)
