package com.se.module.exception

/**
 * Puts the file name in front of the message. It uses the name-only constructor, so displayCode
 * has no version or code.
 */
open class SEModuleInfoException(
    message: String,
    moduleName: String,
    val fileName: String,
    cause: Throwable?
) : SEModuleException(
    "[ModuleInfo file: $fileName] $message",
    moduleName,
    cause
)
