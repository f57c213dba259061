/*
 * Raised for an unknown feature name; the message quotes the name and tags the setermsofuse
 * module.
 */
package com.se.module.setermsofuse.exceptions

import com.se.module.exception.SEModuleException

internal class FeatureNotFoundException(featureName: String, cause: Throwable? = null) :
    SEModuleException("Feature \"$featureName\" not found", "setermsofuse", cause)
