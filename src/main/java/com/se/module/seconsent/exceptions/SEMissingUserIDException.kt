/*
 * Consent error whose message puts fixed missing-UserID text before the caller's detail.
 */
package com.se.module.seconsent.exceptions

class SEMissingUserIDException(additionalMessage: String, cause: Throwable? = null) :
    SEConsentException("Operation canceled. UserID is missing: $additionalMessage", cause)
