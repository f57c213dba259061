package com.se.module.sesupport.exceptions

/**
 * Exception thrown when an operation is attempted by a user which is not authenticated in
 * cIAM.
 */
class SESupportAuthenticationRequiredException : SESupportModuleException(
    message = "This feature is only available to logged-in users in cIAM"
)
