/*
 * Wraps the search feature as a process-wide SEModule singleton. createInstance builds it once
 * under double-checked locking, stores the search service and configuration, and initialises DI
 * with the application context. Later calls return the existing instance and ignore their
 * arguments. showSearchActivity opens SEModuleMainActivity only while the module is ACTIVATED and
 * otherwise logs a warning. destroy unsubscribes from the redirection event and clears the
 * singleton so a new instance can be created.
 */
package com.se.module.sesearch

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import com.se.module.semodulemanager.bus.message.log.SEBusLog
import com.se.module.semodulemanager.model.ActivationState
import com.se.module.semodulemanager.model.SEModule
import com.se.module.semodulemanager.model.mode.SEMode
import com.se.module.semodulemanager.model.mode.SEModuleMode
import com.se.module.sesearch.core.di.DI
import com.se.module.sesearch.domain.services.SESearchService
import com.se.module.sesearch.ui.SEModuleMainActivity

class SESearchModule
  private constructor(context: Context, name:String) : SEModule(context,
   name) {
  lateinit var seSearchService: SESearchService
    private set
  lateinit var searchConfiguration: SearchConfiguration
    private set

  companion object {

    @Volatile
    private var moduleInstance: SESearchModule? = null

    @JvmStatic
    fun createInstance(context: Context, service: SESearchService, searchConfiguration: SearchConfiguration) =
      moduleInstance ?: synchronized(this) {
        // The second check inside the lock stops two threads that both saw null from each creating
        // a module.
        moduleInstance ?: SESearchModule(
          context, "sesearch")
          .also { moduleInstance = it } .also {
            it.seSearchService = service
            it.searchConfiguration = searchConfiguration
            DI.init(context.applicationContext as Application, searchConfiguration)
          }
      }

    @JvmStatic
    fun getInstance(): SESearchModule? = moduleInstance

    /**
     * Gives Java callers the same reference as instanceOrNull(), because the default getter name
     * would clash with getInstance().
     */
    @get:JvmName("instanceOrNull")
    val instance: SESearchModule? get() = moduleInstance

  }

  // Activation without a mode uses STANDARD.
  override fun activate() {
    this.activate(SEModuleMode.STANDARD)
  }

  fun showSearchActivity(activity: Activity){

    if (activationState == ActivationState.ACTIVATED) {
      val intent = Intent(activity, SEModuleMainActivity::class.java)
      activity.startActivity(intent)
    } else {
      SEBusLog.logWarn("sesearch", "Module_deactivated", this)
    }
  }

  override fun activate(mode: SEMode) {
    SEBusLog.logInfo(moduleInfo.name, "Module_activated", this)
    this.mode = mode
    activationState = ActivationState.ACTIVATED
  }

  // The reason is not used; only the state changes to DEACTIVATED.
  override fun deactivate(reason: String) {
    SEBusLog.logInfo(moduleInfo.name, "Module_deactivated", this)
    activationState = ActivationState.DEACTIVATED
  }

  override fun destroy() {
    super.unsubscribe("SESearch_redirection_event")
    moduleInstance = null
  }

}
