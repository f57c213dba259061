package com.se.module.seprivacynotice.exceptions

import com.se.module.exception.SEModuleException

/** Thrown when no privacy notice is set for a country and no DEFAULT one exists. */
class UnknownCountryException(message: String) : SEModuleException(message, "seprivacynotice", null)
