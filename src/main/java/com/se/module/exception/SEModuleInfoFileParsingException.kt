package com.se.module.exception

/**
 * Fixed message for a JSON parse failure. Any parser error goes in cause.
 */
class SEModuleInfoFileParsingException(
    moduleName: String,
    fileName: String,
    cause: Throwable?
) : SEModuleInfoException(
    message = "error during parsing json file",
    moduleName = moduleName,
    fileName = fileName,
    cause = cause
)
