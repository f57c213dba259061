/*
 * Carries a caller-supplied message, tagged with the setermsofuse module and no cause.
 */
package com.se.module.setermsofuse.exceptions

import com.se.module.exception.SEModuleException

internal class NoSETermsOfUseAvailableException(message: String) :
    SEModuleException(message, "setermsofuse", null)
