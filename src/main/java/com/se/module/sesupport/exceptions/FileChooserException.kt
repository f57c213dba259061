/*
 * Module exception that also records the name of the file it concerns.
 */
package com.se.module.sesupport.exceptions

class FileChooserException(
    val fileName: String, message: String,
    uniqueErrorCode: Int,
    additionalError: String? = null,
    cause: Throwable? = null
) : SESupportModuleException(message, uniqueErrorCode, additionalError, cause)
