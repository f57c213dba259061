/*
 * Consent error reported when stored consent data is absent or empty.
 */
package com.se.module.seconsent.exceptions

class SEMissingConsentDataException(message: String, cause: Throwable? = null) :
    SEConsentException(message, cause)
