/*
 * Exception for a rejected identity type, with the offending value in its message.
 */
package com.se.module.seconsent.exceptions

class SEInvalidIdentityTypeException(value: String, cause: Throwable? = null) :
    SEConsentException("Operation canceled. Invalid cIAM identity type: $value", cause)
