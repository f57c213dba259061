/*
 * Builds an exception whose message starts with a short code made from the module name, version,
 * numeric error code and extra code. Each public constructor fills the same five fields, taken
 * from an SEModule, from explicit name and version strings, or from a name alone. displayCode and
 * the overridden message are recomputed from those fields each time they are read.
 */
package com.se.module.exception

import com.se.module.semodulemanager.model.SEModule

/**
 * Core implementation of exceptions thrown by SEModule framework.
 * Concept of this exception type is to provide end error code, which will
 * quickly and simply identify the origin of error.
 *
 * Exception consists of:
 * 1. [moduleName] : name of module
 * 2. [moduleVersion] : version of module
 * 3. [uniqueErrorCode] : error code
 * 4. [additionalErrorCode] : optional string
 *
 *  Complete error code looks like this:
 *  `moduleName-moduleVersion-uniqueErrorCode-additionalErrorCode`
 *
 * @see SEModuleInfoException
 */
open class SEModuleException : Exception {

    val moduleName: String?
    val moduleVersion: String?

    val errorMessage: String?
    val uniqueErrorCode: Int?
    val additionalErrorCode: String?

    val displayCode: String
        get() {
            // Starts with the name, or nothing when it is null, and appends each later part with a
            // leading dash only when it is non-null; name "seanalytics", version "1.2", code 3 and
            // no extra code give "seanalytics-1.2-3".
            return StringBuilder().let {
                it.append(moduleName ?: "")
                    .also { builder ->
                        moduleVersion?.let { builder.append("-$moduleVersion") }
                    }
                    .also { builder ->
                        uniqueErrorCode?.let { builder.append("-$uniqueErrorCode") }
                    }
                    .also { builder ->
                        additionalErrorCode?.let { builder.append("-$additionalErrorCode") }
                    }
            }.toString()
        }

    constructor(
        message: String,
        uniqueErrorCode: Int,
        additionalErrorCode: String? = null,
        module: SEModule,
        cause: Throwable? = null
    ) : super(
        message,
        cause
    ) {
        this.moduleName = module.name
        // The version is stored as text, so displayCode shows whatever the version object's
        // toString returns.
        this.moduleVersion =
            module.moduleInfo.version.toString()
        this.errorMessage = message
        this.uniqueErrorCode = uniqueErrorCode
        this.additionalErrorCode = additionalErrorCode
    }

    constructor(
        message: String,
        uniqueErrorCode: Int,
        additionalErrorCode: String? = null,
        moduleName: String,
        moduleVersion: String,
        cause: Throwable? = null
    ) : super(
        message,
        cause
    ) {
        this.moduleName = moduleName
        this.moduleVersion = moduleVersion
        this.errorMessage = message
        this.uniqueErrorCode = uniqueErrorCode
        this.additionalErrorCode = additionalErrorCode
    }

    @Deprecated(
        message = "Deprecated. Use the other constructor instead",
        replaceWith = ReplaceWith("constructor(message, code, module, cause)")
    )
    /**
     * Leaves version and both codes null, so displayCode is just the module name.
     */
    constructor(
        message: String,
        moduleName: String,
        cause: Throwable? = null
    ) : super(message, cause) {
        this.moduleName = moduleName
        this.moduleVersion = null
        this.errorMessage = message
        this.uniqueErrorCode = null
        this.additionalErrorCode = null
    }

    private constructor(
        moduleName: String?,
        moduleVersion: String?,
        errorMessage: String?,
        uniqueErrorCode: Int?,
        additionalErrorCode: String?,
        cause: Throwable?
    ) : super(
        errorMessage,
        cause
    ) {
        this.moduleName = moduleName
        this.moduleVersion = moduleVersion
        this.errorMessage = errorMessage
        this.uniqueErrorCode = uniqueErrorCode
        this.additionalErrorCode = additionalErrorCode
    }

    override val message: String
        get() {
            // Only a cause that has its own message adds a line; a cause whose message is null
            // adds nothing.
            val causeMessage = cause?.message
                ?.let {
                    "\nCaused by $it"
                }
            // The raw message passed in is wrapped, for example "[seanalytics-1.2-3]
            // Failed\nCaused by timeout".
            return "[${displayCode}] $errorMessage${causeMessage ?: ""}"
        }
}
