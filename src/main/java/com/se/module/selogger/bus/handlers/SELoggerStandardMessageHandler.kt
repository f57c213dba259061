package com.se.module.selogger.bus.handlers

import com.se.module.selogger.SELogLevel
import com.se.module.selogger.SELoggerModule
import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.semodulemanager.bus.message.handlers.SEBusMessageHandler

/** Standard handler for SEMessageBus SEBusMessage, from technologies.
 *
 * The message data holds:
 * "agentname": differentiate controllers under different agent names.
 * "loglevel": The log level [verbose, trace, debug, info, warn, error, fatal].
 * "message": Message string.
 *
 * Each message is logged on a separate thread.
 */
class SELoggerStandardMessageHandler : SEBusMessageHandler {
  
  /**
   * Each message gets its own thread, so messages posted in a row may be logged out of order.
   */
  override fun handleMessage(message: Any?) {
    val thread = Thread {
      // A missing key or a non-String value makes the worker thread drop that message, and the
      // caller is not told.
      val msg = message as? SEBusMessage ?: return@Thread
      val agentName = msg.data["agentname"] as? String ?: return@Thread
      val logLevelString = msg.data["loglevel"] as? String ?: return@Thread
      val logLevel = stringToLogLevel(logLevelString)
      
      // With no module instance the logger is null and the message is silently skipped.
      val logger = SELoggerModule.getInstance()?.findOrCreateAgent(agentName)
      logger?.let {
        val logMessage = msg.data["message"] as? String ?: return@let
        it.log(agentName, logMessage, logLevel)
      }
    }
    thread.start()
  }
  
  /**
   * Matching ignores case, so "Warn" gives WARN. "trace" maps to VERBOSE, and any unknown text
   * falls back to DEBUG.
   */
  internal fun stringToLogLevel(logLevelString:String) =
    when(logLevelString.uppercase()) {
      "VERBOSE", "trace".uppercase()  -> SELogLevel.VERBOSE
      "debug".uppercase()             -> SELogLevel.DEBUG
      "info".uppercase()              -> SELogLevel.INFO
      "warn".uppercase()              -> SELogLevel.WARN
      "error".uppercase()             -> SELogLevel.ERROR
      "FATAL"                         -> SELogLevel.FATAL
      else                            -> SELogLevel.DEBUG
    }
  
}
