/*
 * Holds one support module per process that carries optional phone call, FAQ, online case and chat
 * services, and subscribes three online-case bus handlers while active. createInstance builds the
 * singleton once under a lock and sets only the services passed as non-null, and the matching
 * Ready flags report which of those lateinit fields were set. activate subscribes the handlers,
 * deactivate unsubscribes them, and destroy deactivates and clears the singleton so getInstance
 * returns null afterwards. Country code and language are read through companion accessors that log
 * a warning and return an empty string when no instance exists.
 */
package com.se.module.sesupport

import android.content.Context

import com.se.module.semodulemanager.model.ActivationState
import com.se.module.semodulemanager.model.SEModule
import com.se.module.semodulemanager.model.mode.SEMode
import com.se.module.semodulemanager.model.mode.SEModuleMode
import com.se.module.sesupport.bus.SEOnlineCaseIsAvailableHandler
import com.se.module.sesupport.bus.SEOnlineCaseIsUserEnrolledHandler
import com.se.module.sesupport.bus.SEOnlineCaseShowMenuHandler
import com.se.module.sesupport.helpers.SESupportLog
import com.se.module.sesupport.services.chat.SEChatService
import com.se.module.sesupport.services.faq.SEFaqService
import com.se.module.sesupport.services.onlinecase.SEOnlineCaseService
import com.se.module.sesupport.services.phonecall.SEPhoneCallService

/**
 * Private, so instances come only from createInstance.
 */
class SESupportModule private constructor(context: Context, name: String) :
    SEModule(context, name) {

    internal lateinit var sePhoneCallService: SEPhoneCallService
    /**
     * Reading sePhoneCallService before it is assigned throws
     * UninitializedPropertyAccessException, so callers test this flag first; the other three Ready
     * flags work the same way.
     */
    internal val sePhoneCallServiceReady: Boolean get() = ::sePhoneCallService.isInitialized

    internal lateinit var seFaqService: SEFaqService
    internal val seFaqServiceReady: Boolean get() = ::seFaqService.isInitialized

    internal lateinit var seOnlineCaseService: SEOnlineCaseService
    internal val seOnlineCaseServiceReady: Boolean get() = ::seOnlineCaseService.isInitialized

    internal lateinit var seChatService: SEChatService
    internal val seChatServiceReady: Boolean get() = ::seChatService.isInitialized

    /**
     * Created once with the module and reused, so each activate after a deactivate subscribes
     * these same handler objects again.
     */
    internal val seOnlineCaseShowMenuHandler = SEOnlineCaseShowMenuHandler()
    internal val seOnlineCaseIsAvailableHandler = SEOnlineCaseIsAvailableHandler()
    internal val seOnlineCaseIsUserEnrolledHandler = SEOnlineCaseIsUserEnrolledHandler()

    private fun subscribeShowMenuBusEvent() {
        // The key passed here must match the one in unsubscribeShowMenuBusEvent, or deactivation
        // leaves this handler subscribed.
        this.subscribe(
            "sesupport.onlinecaseshowmenu", "sesupport.onlinecaseshowmenu",
            seOnlineCaseShowMenuHandler
        )
    }

    private fun unsubscribeShowMenuBusEvent() {
        this.unsubscribe("sesupport.onlinecaseshowmenu")
    }

    private fun subscribeIsOCMAvailableBusEvent() {
        this.subscribe(
            "sesupport.onlinecaseisavailable", "sesupport.onlinecaseisavailable",
            seOnlineCaseIsAvailableHandler
        )
    }

    private fun unsubscribeIsOCMAvailableBusEvent() {
        this.unsubscribe("sesupport.onlinecaseisavailable")
    }

    private fun subscribeIsUserOnlineCaseEnrolledBusEvent() {
        this.subscribe("sesupport.isuseronlinecaseenrolled", "sesupport.isuseronlinecaseenrolled",
            seOnlineCaseIsUserEnrolledHandler
        )
    }

    private fun unsubscribeIsUserOnlineCaseEnrolledBusEvent() {
        this.unsubscribe("sesupport.isuseronlinecaseenrolled")
    }

    override fun activate() {
        activate(SEModuleMode.STANDARD)
    }

    override fun activate(mode: SEMode) {
        // Subscribes only when the state is DEACTIVATED. In any other state, mode and state are
        // still updated but nothing is subscribed, so a repeated activate does not subscribe
        // twice.
        if (activationState == ActivationState.DEACTIVATED) {
            subscribeIsOCMAvailableBusEvent()
            subscribeIsUserOnlineCaseEnrolledBusEvent()
            subscribeShowMenuBusEvent()
        }
        SESupportLog.info("Module_activated")
        this.mode = mode
        activationState = ActivationState.ACTIVATED
    }

    override fun deactivate(reason: String) {
        // Unsubscribes in the reverse of the subscribe order and does not check the current state.
        // The reason argument is not used.
        unsubscribeShowMenuBusEvent()
        unsubscribeIsUserOnlineCaseEnrolledBusEvent()
        unsubscribeIsOCMAvailableBusEvent()
        SESupportLog.info("Module_deactivated")
        activationState = ActivationState.DEACTIVATED
    }

    override fun destroy() {
        // Deactivates only while a singleton is set, then clears it so the next createInstance
        // builds a new module.
        if (instance != null) {
            this.deactivate("destroy")
        }
        instance = null
    }

    companion object {

        /**
         * Volatile so the unlocked read in createInstance sees a module published by another
         * thread. The private setter keeps all writes inside this companion.
         */
        @Volatile
        @get:JvmName("instanceValue")
        internal var instance: SESupportModule? = null
            private set

        /**
         * Recomputed on every read through getCountryCode, so it follows later setCountryCode
         * calls and yields an empty string when no instance exists.
         */
        internal val countryCode: String @JvmName("countryCodeValue") get() = getCountryCode()
        internal val language: String @JvmName("languageValue") get() = getLanguage()

        fun createInstance(
            context: Context,
            sePhoneCallService: SEPhoneCallService? = null,
            seFaqService: SEFaqService? = null,
            seOnlineCaseService: SEOnlineCaseService? = null,
            seChatService: SEChatService? = null
        ): SESupportModule {
            // Uses double-checked locking: it reads once without the lock and again inside it, so
            // concurrent first calls create one module. Once an instance exists, the service
            // arguments of any later call are ignored.
            return instance ?: synchronized(this) {
                instance ?: SESupportModule(
                    context,
                    "sesupport"
                ).also {
                    instance = it
                    // Services passed as null stay unassigned, and their Ready flag stays false.
                    if (sePhoneCallService != null) instance!!.sePhoneCallService =
                        sePhoneCallService
                    if (seFaqService != null) instance!!.seFaqService = seFaqService
                    if (seOnlineCaseService != null) instance!!.seOnlineCaseService =
                        seOnlineCaseService
                    if (seChatService != null) instance!!.seChatService =
                        seChatService
                }
            }
        }

        fun getInstance(): SESupportModule? {
            return instance
        }

        fun getCountryCode(): String {
            val instance = this.getInstance()
            if (instance != null) {
                return instance.country
            }
            SESupportLog.warn("SESupportModule instance in null during get countryCode")
            return ""
        }

        fun setCountryCode(value: String) {
            // Requires an existing instance and throws NullPointerException when none was created
            // or it was destroyed. setLanguage does the same.
            this.getInstance()!!.country = value
        }

        fun getLanguage(): String {
            val instance = this.getInstance()
            if (instance != null) {
                return instance.language
            }
            SESupportLog.warn("SESupportModule instance in null during get language")
            return ""
        }

        fun setLanguage(value: String) {
            this.getInstance()!!.language = value
        }
    }
}
