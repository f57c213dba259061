/*
 * Module info failure with a fixed message for a json file that could not be parsed.
 */
package com.se.module.exception

class SEModuleInfoFileParsingException(
    objectName: String,
    fileId: String,
    nestedException: Throwable?
) : SEModuleInfoException(
    message = "error during parsing json file",
    objectName = objectName,
    objectId = fileId,
    nestedException = nestedException
)
