package com.se.module.exception

/**
 * Fixed message. The caller supplies the module name, the file name and any cause.
 */
class SEModuleInfoFileNotFoundException(
    moduleName: String,
    fileName: String,
    cause: Throwable?
) : SEModuleInfoException(
    message = "file not found as a resource",
    moduleName = moduleName,
    fileName = fileName,
    cause = cause
)
