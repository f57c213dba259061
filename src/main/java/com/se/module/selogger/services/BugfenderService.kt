package com.se.module.selogger.services

import android.app.Application
import android.content.Context
import com.bugfender.sdk.Bugfender
import com.google.gson.Gson
import com.se.module.selogger.SELogLevel
import com.se.module.selogger.SELoggerModule
import com.se.module.selogger.technologies.TechnologyUsageManager
import com.se.module.semodulemanager.parser.model.SEModuleInfo
import com.se.module.semodulemanager.storage.SEPersistentData

/**
 * Component in charge of the Bugfender middleware logger.
 *
 * The methods <code>activate(application: Application, context: Context)</code> and
 * <code>deactivate(application: Application, context: Context)</code> must
 * be executed to activate the service or to deactivate it.
 * @param applicationToken Bugfender application token related to this application.
 * @param autoFetchAndroidId Should automatically fetch Android ID.
 */
class BugfenderService(private val applicationToken: String,
                       private val autoFetchAndroidId: Boolean = false) : LoggerService {
  /**
   * Writes a "verbose" message to the logger (SELogLevel.VERBOSE)
   * @param tag String tag associated with the message.
   * @param message String message.
   */
  override fun logVerbose(tag: String, message: String) {
    log(tag, message, SELogLevel.VERBOSE)
  }
  
  /**
   * Writes a "debug" message to the logger (SELogLevel.DEBUG)
   * @param tag String tag associated with the message.
   * @param message String message.
   */
  override fun logDebug(tag: String, message: String) {
    log(tag, message, SELogLevel.DEBUG)
  }
  
  /**
   * Writes an "info" message to the logger (SELogLevel.INFO)
   * @param tag String tag associated with the message.
   * @param message String message.
   */
  override fun logInfo(tag: String, message: String) {
    log(tag, message, SELogLevel.INFO)
  }
  
  /**
   * Writes a "warning" message to the logger (SELogLevel.WARN)
   * @param tag String tag associated with the message.
   * @param message String message.
   */
  override fun logWarn(tag: String, message: String) {
    log(tag, message, SELogLevel.WARN)
  }
  
  /**
   * Writes an "error" message to the logger (SELogLevel.ERROR)
   * @param tag String tag associated with the message.
   * @param message String message.
   */
  override fun logError(tag: String, message: String) {
    log(tag, message, SELogLevel.ERROR)
  }
  
  /**
   * Writes a "fatal" message to the logger (SELogLevel.FATAL)
   * @param tag String tag associated with the message.
   * @param message String message.
   */
  override fun logFatal(tag: String, message: String) {
    log(tag, message, SELogLevel.FATAL)
  }
  
  override fun deactivate(application: Application, context: Context) {
    logVerbose("Logger", "Logger service deactivation (Bugfender)")
    // Throws if the logger module has not been created yet.
    val module = SELoggerModule.getInstance()!!
    
    // The count is also 0 when no registry is stored, so Bugfender
    // is reset in that case too.
    val usageCount = unregisterBugfenderTechnology(context, TECHNOLOGY_BUGFENDER_NAME, module.moduleInfo)
    // Bugfender is reset only once no registered module still uses it, so another module's logging
    // keeps working.
    if (usageCount == 0) init(application, "")
  }
  
  override fun activate(application: Application, context: Context) {
    // The SDK is initialised before registering and logging, so the activation message goes
    // through the configured token.
    init(application, applicationToken)
    
    val module = SELoggerModule.getInstance()!!
    registerBugfenderTechnology(context, TECHNOLOGY_BUGFENDER_NAME, module.moduleInfo)
    logVerbose("Logger", "Logger service activation (Bugfender)")
  }
  
  /**
   * Writes a message to the logger with the provided level.
   * @param tag String tag associated with the message.
   * @param message String message.
   * @param seLogLevel Level of the message.
   */
  override fun log(tag: String, message: String, seLogLevel: SELogLevel) {
    when (seLogLevel) {
      // VERBOSE is sent as a Bugfender trace entry.
      SELogLevel.VERBOSE -> Bugfender.t(tag, message)
      SELogLevel.DEBUG -> Bugfender.d(tag, message)
      SELogLevel.INFO -> Bugfender.i(tag, message)
      SELogLevel.WARN -> Bugfender.w(tag, message)
      SELogLevel.ERROR -> Bugfender.e(tag, message)
      SELogLevel.FATAL -> Bugfender.f(tag, message)
      else -> { }
    }
  }
  
  internal fun init(application: Application, applicationToken: String) {
    Bugfender.init(application, applicationToken, false, autoFetchAndroidId)
    // Every Bugfender entry is also written to logcat.
    Bugfender.enableLogcatLogging()
  }
  
  internal fun registerBugfenderTechnology(context: Context, preferencesKey: String, moduleInfo: SEModuleInfo) {
    val jsonTechnologyUsage = SEPersistentData.getString(context, KEY_TECHNOLOGIES_PREFERENCES, preferencesKey, null)
    val technologyUsageManager =
      if (jsonTechnologyUsage == null) {
        val module = SELoggerModule.getInstance()!!
        TechnologyUsageManager(mutableListOf(module.moduleInfo))
      }
      else {
        val model = Gson().fromJson(jsonTechnologyUsage, TechnologyUsageManager::class.java)
        // Entries are compared by name only, so one module is never listed twice.
        if (!model.containsModuleInfo(moduleInfo))
          model.moduleInfoList.add(moduleInfo)
        model
      }
    
    // The registry is rewritten on every call, even when the module was already listed.
    SEPersistentData.putString(context, KEY_TECHNOLOGIES_PREFERENCES, preferencesKey, Gson().toJson(technologyUsageManager))
  }
  
  internal fun unregisterBugfenderTechnology(context: Context, preferencesKey: String, moduleInfo: SEModuleInfo): Int {
    val jsonTechnologyUsage = SEPersistentData.getString(context, KEY_TECHNOLOGIES_PREFERENCES, preferencesKey, null)
    var usageCount = 0
    if (jsonTechnologyUsage != null) {
      val model = Gson().fromJson(jsonTechnologyUsage, TechnologyUsageManager::class.java)
      if (model.containsModuleInfo(moduleInfo))
        usageCount = model.removeModuleInfo(moduleInfo)
      else
        usageCount = model.moduleInfoList.size
      // The model is written back even if nothing was removed.
      SEPersistentData.putString(context, KEY_TECHNOLOGIES_PREFERENCES, preferencesKey, Gson().toJson(model))
    }
    return usageCount
  }
  
  companion object {
    /** Preferences key under which the Bugfender technology usage is stored. */
    const val TECHNOLOGY_BUGFENDER_NAME = "tech.bugfender"
    
    /** Identifier of the technology usage registry. */
    const val KEY_TECHNOLOGIES_PREFERENCES = "technologies_preferences"
  }
}
