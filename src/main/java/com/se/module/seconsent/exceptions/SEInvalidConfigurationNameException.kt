/*
 * Consent error subtype for an invalid configuration name; it adds no fields.
 */
package com.se.module.seconsent.exceptions

class SEInvalidConfigurationNameException(message: String, cause: Throwable? = null) :
    SEConsentException(message, cause)
