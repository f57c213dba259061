/*
 * Base exception for the notification module, passing message, codes and cause to
 * SEModuleException with a fixed module name and version string.
 */
package com.se.module.senotificationcenter.exception

import com.se.module.exception.SEModuleException

open class SENotificationsModuleException(message: String, uniqueErrorCode: Int, additionalErrorCode: String? = null,
                                          cause: Throwable? = null):
    SEModuleException(message, uniqueErrorCode, additionalErrorCode, "senotificationcenter", "5.3.0",
        cause)
