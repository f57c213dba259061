/*
 * Module exception carrying only a message, with no unique error code.
 */
package com.se.module.sesupport.exceptions

class SEMissingDataForCountryException(message: String) : SESupportModuleException (
    message = message
)
