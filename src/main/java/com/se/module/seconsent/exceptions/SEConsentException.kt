/*
 * Base consent error that passes the fixed string "seconsent" to SEModuleException.
 */
package com.se.module.seconsent.exceptions

import com.se.module.exception.SEModuleException

open class SEConsentException(message: String, cause: Throwable? = null) :
    SEModuleException(message, "seconsent", cause)
