/*
 * Module entry point for the module manager: createInstance builds the module and its preferences.
 * The companion keeps them as process-wide state that other classes, such as BaseActivity, read
 * directly. Activation only changes activationState, and the module offers no teardown.
 */
package com.se.module.seeasylabel

import android.content.Context

import com.se.module.seeasylabel.dependencies.ApplicationPreferences
import com.se.module.seeasylabel.models.EasyLabelProject
import com.se.module.seeasylabel.models.offer.EasyLabelPreferences
import com.se.module.seeasylabel.projectbrick.ELResultListener
import com.se.module.semodulemanager.model.ActivationState
import com.se.module.semodulemanager.model.SEModule
import com.se.module.semodulemanager.model.mode.SEMode

class SEEasyLabelModule
/**
 * Private constructor to avoid multiple instance of this module.
 * This module can only be instantiated by the [createInstance] method.
 *
 * @param name unique name of this module
 */
private constructor(appContext: Context, name: String) : SEModule(appContext, name) {

    override fun activate(mode: SEMode) {
        // The mode is ignored, so every mode activates the same way.
        activate()
    }

    override fun activate() {
        activationState = ActivationState.ACTIVATED
    }

    override fun deactivate(reason: String) {
        activationState = ActivationState.DEACTIVATED
    }

    override fun destroy() {
        // Calling destroy always throws, so callers must not rely on it to release the module.
        throw NotImplementedError("Not Implemented in Easy Label Module")
    }

    companion object {
        @Volatile
        private var currentInstance: SEEasyLabelModule? = null
        var resultListener: ELResultListener<EasyLabelProject>? = null
        var easyLabelPreferences: EasyLabelPreferences? = null
        var analyticsListener: EasyLabelAnalyticsListener? = null

        val instance: SEEasyLabelModule?
            get() = currentInstance

        /**
         * Each call builds a new module and new EasyLabelPreferences and reloads
         * ApplicationPreferences, replacing any earlier instance rather than reusing it. Until the
         * first call, instance and easyLabelPreferences are null.
         */
        fun createInstance(context: Context): SEEasyLabelModule {
            synchronized(this) {
                currentInstance = SEEasyLabelModule(context, "seeasylabel")
                easyLabelPreferences = EasyLabelPreferences(context.applicationContext)
                ApplicationPreferences.loadAppPreferences(context)
            }
            return currentInstance!!
        }
    }
}
