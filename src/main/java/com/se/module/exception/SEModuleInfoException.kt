/*
 * Tags the message with the file id; the display code is only objectName.
 */
package com.se.module.exception

open class SEModuleInfoException(
    message: String,
    objectName: String,
    val objectId: String,
    nestedException: Throwable?
) : SEModuleException(
    "[ModuleInfo file: $objectId] $message",
    objectName,
    nestedException
)
