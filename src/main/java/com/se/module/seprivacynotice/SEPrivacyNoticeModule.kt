/*
 * Holds one shared privacy-notice module. createInstance builds it under a lock and attaches the
 * service, and other methods read it back through getInstance. Activation records the mode and
 * state and registers one bus subscription, deactivation removes it, and destroy clears the shared
 * instance. Showing a notice and content lookups are passed to the service.
 * notifyPrivacyNoticeUpdated shows a snackbar, and tapping it opens the notice.
 */
package com.se.module.seprivacynotice

import android.content.Context
import android.view.View

import com.google.android.material.snackbar.Snackbar
import com.se.module.semodulemanager.model.ActivationState
import com.se.module.semodulemanager.model.SEModule
import com.se.module.semodulemanager.model.mode.SEMode
import com.se.module.semodulemanager.model.mode.SEModuleMode
import com.se.module.seprivacynotice.bus.handlers.SEPrivacyNoticeRequestHandler
import com.se.module.seprivacynotice.services.SEPrivacyNoticeService

class SEPrivacyNoticeModule private constructor(context: Context, moduleName: String): SEModule(context, moduleName) {
   companion object {

       /**
        * Volatile so other threads see the instance written inside the synchronized block; destroy
        * sets it back to null.
        */
       @Volatile
       private var moduleInstance: SEPrivacyNoticeModule? = null

       @JvmStatic
       fun createInstance(context: Context, privacyNoticeService: SEPrivacyNoticeService): SEPrivacyNoticeModule = moduleInstance ?: synchronized(this) {
           moduleInstance ?: SEPrivacyNoticeModule(context, "seprivacynotice").also {
               moduleInstance = it
               // The service is set before the instance is returned, so the lateinit field is
               // filled before any caller can use it.
               moduleInstance!!.sePrivacyNoticeService = privacyNoticeService
           }
       }

       @JvmStatic
       fun getInstance(): SEPrivacyNoticeModule? = moduleInstance

       /**
        * Duration handed to Snackbar.make; Material reads a positive value as milliseconds, so the
        * default keeps the update message up for 6 seconds. It lives in the companion, so every
        * instance shares it.
        */
       var privacyNoticeSnackbarDuration: Int = 6000
               set(value) {
                   field = value
               }
               get() = field

   }

    private val sePrivacySubscriber: SEPrivacyNoticeRequestHandler = SEPrivacyNoticeRequestHandler()


    override fun destroy() {
        deactivate("destroy")
        // Clearing the singleton lets a later createInstance build a fresh module with a new
        // service.
        moduleInstance = null
    }

    override fun activate() {
        activate(SEModuleMode.STANDARD)
    }

    override fun activate(mode: SEMode) {
        this.mode = mode
        activationState = ActivationState.ACTIVATED
        initSubscriptions()
    }

    override fun deactivate(reason: String) {
        removeAllSubscriptions()
        activationState = ActivationState.DEACTIVATED
    }

    fun showPrivacyNotice(context: Context, countryCode: String, title: String? = null) {
        val sePrivacyNoticeModule = getInstance()
        // Checks the state of the registered singleton, not of this object; when getInstance
        // returns null the ?. call yields null, the comparison fails and nothing is shown.
        if(sePrivacyNoticeModule?.activationState == ActivationState.ACTIVATED) {
            sePrivacyNoticeService.showPrivacyNotice(context, countryCode, title)
        }
    }

    fun getSEPrivacyNoticeByCountryCode(countryCode: String): String {
        return sePrivacyNoticeService.getSEPrivacyNoticeByCountryCode(countryCode)
    }

    fun setDefaultPrivacyNotice(file: String) {
        sePrivacyNoticeService.setDefaultPrivacyNotice(file)
    }
    fun getDefaultPrivacyNotice(): String? {
        return sePrivacyNoticeService.getDefaultPrivacyNotice()
    }

    fun notifyPrivacyNoticeUpdated(context: Context,
                                   countryCode: String,
                                   parentView : View,
                                   title: String? = null) {
        val sePrivacyNoticeModule = getInstance()
        // Only an explicit DEACTIVATED state stops the snackbar; a null instance or any other
        // state falls through. The tap still goes through showPrivacyNotice, which shows nothing
        // unless the module is ACTIVATED.
        if(sePrivacyNoticeModule?.activationState == ActivationState.DEACTIVATED) {
            return
        }
        //else, compose and show snackbar
        Snackbar.make(context, parentView, context.resources.getString(R.string.seprivacynotice_update), privacyNoticeSnackbarDuration)
                .apply {
                    view.apply {
                        isClickable = true
                        isFocusable = true
                    }
                    show()
                    // The listener sits on the snackbar's own view, so a tap anywhere on the bar
                    // opens the notice with the same country code and title.
                    view.setOnClickListener {
                        showPrivacyNotice(context, countryCode, title)
                    }
                }
    }

    /**
     * Unsubscribes first so that calling activate more than once leaves only one handler on the
     * show-notice topic.
     */
    private fun initSubscriptions() {
        //make sure we don't have any dup
        removeAllSubscriptions()

        // PRIVACY
        subscribe(
            "seprivacynotice.showprivacynotice",
            "seprivacynotice.showprivacynotice",
            sePrivacySubscriber
        )
    }

    private fun removeAllSubscriptions() {
        unsubscribe("seprivacynotice.showprivacynotice")
    }

    /**
     * Assigned only in createInstance; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var sePrivacyNoticeService: SEPrivacyNoticeService
}
