/*
 * Module info failure with a fixed message for a file that could not be found as a resource.
 */
package com.se.module.exception

class SEModuleInfoFileNotFoundException(
    objectName: String,
    fileId: String,
    nestedException: Throwable?
) : SEModuleInfoException(
    message = "file not found as a resource",
    objectName = objectName,
    objectId = fileId,
    nestedException = nestedException
)
