package com.se.module.setermsofuse

import android.content.Context
import com.se.module.exception.SEModuleException
import com.se.module.semodulemanager.bus.message.log.SEBusLog
import com.se.module.semodulemanager.model.ActivationState
import com.se.module.setermsofuse.services.SELocalStorageFeature
import com.se.module.setermsofuse.services.SETermsOfUseFeature
import com.se.module.setermsofuse.services.SETermsOfUseService

/**
 * Public API entry point for the Terms of Use module.
 *
 * Each method checks module activation state before delegating to the internal
 * [com.se.module.setermsofuse.services.SETermsOfUseService].
 *
 * When the module is deactivated, calls are no-ops (or return `null` with a
 * warning log); [isTermsOfUseAcceptanceRequired] returns `false` and
 * [getAllFeature] does not check the activation state.
 *
 * Sub-APIs:
 * - **Acceptance** — [requireTermsOfUseAcceptance]
 * - **Consultation** — [reviewFeaturesTermsOfUseAcceptance], [showTermsOfUseForConsultation]
 * - **Query** — [getAcceptanceData], [isTermsOfUseAcceptanceRequired]
 * - **Content** — [getSETermsOfUseByKey], [getDefaultTermsOfUse]
 * - **Feature registry** — [addFeature], [getFeature], [getAllFeature]
 * - **Configuration** — [setDefaultTermsOfUse]
 */
object SETermsOfUse {

    /**
     * Request terms-of-use acceptance for a specific feature.
     *
     * @param key Feature key.
     * @param context Android [Context].
     * @param featureName Optional feature name.
     * @param callback Result callback — fires with a [SEModuleException] failure
     *   if the module is deactivated.
     */
    fun requireTermsOfUseAcceptance(
        key: String,
        context: Context,
        featureName: String? = null,
        callback: (Result<Unit>) -> Unit
    ) {
        // Every method except getAllFeature checks activation first. Before createInstance or
        // after destroy, this counts as deactivated.
        if (isModuleActivated()) {
            SETermsOfUseModule.instance?.seTermsService?.requireTermsOfUseAcceptance(key, context, featureName, callback)
        } else {
            SEBusLog.logWarn(
                "setermsofuse",
                "DEACTIVATED",
                from = SETermsOfUseModule.instance
            )
            // When deactivated, the caller still gets exactly one failure through the callback, so
            // a flow waiting on it can finish.
            callback(
                Result.failure(
                    SEModuleException(
                        "Module_deactivated",
                        "setermsofuse",
                        null
                    )
                )
            )
        }
    }

    /**
     * Let the user review the terms of use accepted for a specific feature.
     *
     * @param key Feature key.
     * @param context Android [Context] for launching the dialog.
     */
    fun reviewFeaturesTermsOfUseAcceptance(key: String, context: Context) {
        // When deactivated, only a warning is logged. No dialog opens, and the caller gets no
        // signal.
        if (isModuleActivated()) {
            SETermsOfUseModule.instance?.seTermsService?.reviewFeaturesTermsOfUseAcceptance(key, context)
        } else {
            SEBusLog.logWarn(
                "setermsofuse",
                "DEACTIVATED",
                from = SETermsOfUseModule.instance
            )
        }
    }

    /**
     * Display the terms of use for consultation.
     *
     * @param key Feature key.
     * @param context Android [Context] for launching the dialog.
     * @param featureName Optional feature name.
     */
    fun showTermsOfUseForConsultation(key: String, context: Context, featureName: String? = null) {
        // When deactivated, only a warning is logged. No dialog opens, and the caller gets no
        // signal.
        if (isModuleActivated()) {
            SETermsOfUseModule.instance?.seTermsService?.showTermsOfUseForConsultation(key, context, featureName)
        } else {
            SEBusLog.logWarn(
                "setermsofuse",
                "DEACTIVATED",
                from = SETermsOfUseModule.instance
            )
        }
    }

    /**
     * Get the acceptance data.
     *
     * @return The [SETermsOfUseAcceptance], or `null` if the module is deactivated.
     */
    fun getAcceptanceData(): SETermsOfUseAcceptance? {
        // A null result means either deactivated or no acceptance data, and the caller cannot tell
        // which.
        return if (isModuleActivated()) {
            SETermsOfUseModule.instance?.seTermsService?.getAcceptanceData()
        } else {
            SEBusLog.logWarn(
                "setermsofuse",
                "DEACTIVATED",
                from = SETermsOfUseModule.instance
            )
            return null
        }
    }

    /**
     * Look up the terms-of-use value registered for a key.
     *
     * @param key Feature key to look up.
     * @return The value, or `null` if not found / deactivated.
     */
    fun getSETermsOfUseByKey(key: String): String? {
        // A null result means either deactivated or no entry for the key.
        return if (isModuleActivated())
            SETermsOfUseModule.instance?.seTermsService?.getSETermsOfUseByKey(key)
        else {
            SEBusLog.logWarn(
                "setermsofuse",
                "DEACTIVATED",
                from = SETermsOfUseModule.instance
            )
            null
        }
    }

    /**
     * Set the default terms-of-use file.
     *
     * @param file Default terms-of-use file name.
     */
    fun setDefaultTermsOfUse(file: String) {
        // When deactivated, the file name is dropped rather than kept for a later activation.
        if (isModuleActivated()) {
            SETermsOfUseModule.instance?.seTermsService?.setDefaultTermsOfUse(file)
        } else {
            SEBusLog.logWarn(
                "setermsofuse",
                "DEACTIVATED",
                from = SETermsOfUseModule.instance
            )
        }
    }

    /**
     * Get the current default terms-of-use file name.
     *
     * @return The default file name, or `null` if not set / deactivated.
     */
    fun getDefaultTermsOfUse(): String? {
        return if (isModuleActivated())
            SETermsOfUseModule.instance?.seTermsService?.getDefaultTermsOfUse()
        else {
            SEBusLog.logWarn(
                "setermsofuse",
                "DEACTIVATED",
                from = SETermsOfUseModule.instance
            )
            return null
        }
    }

    /**
     * Register a local-content terms-of-use feature.
     * Requires the module to be activated.
     *
     * @param feature The [SELocalStorageFeature] to register.
     * @throws SEModuleException if the feature cannot be added.
     */
    @Throws(SEModuleException::class)
    fun addFeature(feature: SELocalStorageFeature) {
        // When deactivated, nothing is thrown and only a warning is logged. An SEModuleException
        // can come only from the service.
        if (isModuleActivated()) {
            SETermsOfUseModule.instance?.seTermsService?.addFeature(feature)
        } else {
            SEBusLog.logWarn(
                "setermsofuse",
                "Cannot add feature: module is not activated",
                from = SETermsOfUseModule.instance
            )
        }
    }

    /**
     * Get a specific feature from the registry by its key.
     *
     * @param name The feature key to look up.
     * @return The [SETermsOfUseFeature]-implementing feature instance, or `null` if not found / deactivated.
     */
    fun getFeature(name: String): SETermsOfUseFeature? {
        // A null result means either deactivated or no feature registered under that name.
        return if (isModuleActivated())
            SETermsOfUseModule.instance?.seTermsService?.getFeature(name)
        else {
            SEBusLog.logWarn(
                "setermsofuse",
                "DEACTIVATED",
                from = SETermsOfUseModule.instance
            )
            return null
        }
    }

    /**
     * Get all registered terms-of-use features from the registry.
     *
     * @return The list of registered features, or `null` if the module has not been created.
     */
    fun getAllFeature(): List<SETermsOfUseFeature>? {
        // No activation check is made, so registered features stay readable while deactivated. The
        // result is null only when no module instance exists.
        return SETermsOfUseModule.instance?.seTermsService?.getAllFeatures()
    }

    /**
     * Check whether terms-of-use acceptance is required for a given feature.
     * Returns `false` if the module is deactivated, and `true` if the module
     * is activated but no service answers.
     *
     * @param key Feature key to check.
     * @return Whether acceptance is required.
     */
    fun isTermsOfUseAcceptanceRequired(key: String): Boolean {
        return if (isModuleActivated()) {
            // When activated, a null answer counts as required. When deactivated, acceptance is
            // never reported as required.
            SETermsOfUseModule.instance?.seTermsService?.isAcceptanceRequired(key) ?: true
        } else
            return false
    }

    private fun isModuleActivated(): Boolean {
        // This is false when no instance exists, so all calls before createInstance take the
        // deactivated path.
        return SETermsOfUseModule.instance?.activationState == ActivationState.ACTIVATED
    }
}
