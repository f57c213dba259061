/*
 * Declares what a logging backend provides: activate and deactivate with the application and a
 * context, log with an explicit SELogLevel, and one method per fixed level.
 */
package com.se.module.selogger.services

import android.app.Application
import android.content.Context
import com.se.module.selogger.SELogLevel

/**
 * The technology a logger module writes through (see [BugfenderService]).
 */
interface LoggerService {
    fun activate(application: Application, context: Context)
    fun deactivate(application: Application, context: Context)
    /**
     * The level-specific methods below take no level argument.
     */
    fun log(tag: String, message: String, seLogLevel: SELogLevel)
    fun logVerbose(tag: String, message: String)
    fun logDebug(tag: String, message: String)
    fun logInfo(tag: String, message: String)
    fun logWarn(tag: String, message: String)
    fun logError(tag: String, message: String)
    fun logFatal(tag: String, message: String)
}
