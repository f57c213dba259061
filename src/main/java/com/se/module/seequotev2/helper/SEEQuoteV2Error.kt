/*
 * Carries a failure together with its SEEQuoteV2EQError and, optionally, the DocumentRequest
 * involved. Its message and cause come from the wrapped Throwable.
 */
package com.se.module.seequotev2.helper

import com.se.module.seequotev2.helper.launcher.SEEQuoteV2EQError
import com.se.module.seequotev2.model.document.DocumentRequest

data class SEEQuoteV2Error(val error:SEEQuoteV2EQError, override val cause: Throwable, val req: DocumentRequest?=null) :Throwable(cause.message, cause)
