package com.se.module.semodulemanager.model

import android.content.Context
import com.se.module.exception.SEModuleException
import com.se.module.semodulemanager.bus.SEBus
import com.se.module.semodulemanager.bus.SEBusSubscription
import com.se.module.semodulemanager.bus.message.handlers.SEBusMessageHandler
import com.se.module.semodulemanager.bus.message.handlers.SEBusRequestHandler
import com.se.module.semodulemanager.model.mode.SEMode
import com.se.module.semodulemanager.model.mode.SEModuleMode
import com.se.module.semodulemanager.parser.SEModuleInfoParser
import com.se.module.semodulemanager.parser.model.SEModuleInfo
import com.se.module.semodulemanager.storage.SEPersistentData
import java.util.Locale

/**
 * Constructing any subclass registers it with the shared SEModuleManager and creates that manager
 * if none exists yet.
 */
abstract class SEModule(
    context: Context,
    val name: String
) {

    /**
     * Reference to global application context.
     */
    @Suppress("CanBePrimaryConstructorProperty")
    val appContext: Context = context.applicationContext

    /**
     * Reference to global application context.
     */
    @Suppress("CanBePrimaryConstructorProperty")
    @Deprecated(
        message = "Use appContext instead"
    )
    val context: Context = context.applicationContext

    open var subscriptions: MutableMap<String, SEBusSubscription> = mutableMapOf()

    var registerState: RegisterState = RegisterState.UNREGISTERED
        internal set

    var activationState: ActivationState = ActivationState.DEACTIVATED
        protected set

    var mode: SEMode = SEModuleMode.STANDARD

    /**
     * This is declared above the init block so it is already set when register keys the module by
     * moduleInfo.name.
     */
    var moduleInfo: SEModuleInfo= SEModuleInfoParser.parseSEModuleFromModuleName(context, name)
        protected set

    /**
     * This runs before any subclass constructor body, so the module is registered before its own
     * fields are initialised.
     */
    init {
        initRegister(appContext, this)
    }

    @Throws(SEModuleException::class)
    abstract fun deactivate(reason: String)

    abstract fun destroy()

    open fun activate() {
        activate(SEModuleMode.STANDARD)
    }

    open fun activate(mode: SEMode) {
        activationState = ActivationState.ACTIVATED
        this.mode = mode
    }

    override fun toString(): String {
        return this::class.java.name
    }

    /**
     *  # Forced Language
     *
     *  Forced LANGUAGE to be exclusively used by this Module.
     *
     *  ## Standard Language
     *  * to revert standard language, use empty string after module initiation.
     *  * a valid value should be a valid 2 ISO code e.g., 'en', 'fr', 'zh',...
     *
     */
    var language: String
        get() = getModuleLanguage()
        set(value) {
            fixedLanguage = value
        }

    @Suppress("PropertyName")
    internal var fixedLanguage: String = ""

    /**
     *  # Forced Country
     *
     *  Forced Country to be exclusively used by this Module.
     *
     *  ## Standard Country
     *  * to revert standard country, use empty string after module initiation.
     *  * a valid value should be a valid 2 ISO code e.g., 'US', 'FR', 'CN',...
     *
     */
    var country: String
        get() = getModuleCountry()
        set(value) {
            fixedCountry = value
        }

    @Suppress("PropertyName")
    internal var fixedCountry: String = ""

    /**
     * The subscription is kept under subscriptionKey so that unsubscribe(subscriptionKey) can
     * release it. Reusing a key overwrites the map entry and unsubscribes the earlier subscription.
     */
    fun subscribe(messageTopic: String, subscriptionKey: String, messageHandler: SEBusMessageHandler) {
        val subscription = SEBus.subscribe(messageTopic, messageHandler)
        subscriptions.put(subscriptionKey, subscription)?.let { SEBus.unsubscribe(it) }
    }

    fun subscribe(messageTopic: String, subscriptionKey: String, requestHandler: SEBusRequestHandler) {
        val subscription = SEBus.subscribe(messageTopic, requestHandler)
        subscriptions.put(subscriptionKey, subscription)?.let { SEBus.unsubscribe(it) }
    }

    /**
     * Returns false when nothing is stored under subscriptionKey.
     */
    fun unsubscribe(subscriptionKey: String) : Boolean {
        val subscription = subscriptions[subscriptionKey]
        if (subscription != null) {
            SEBus.unsubscribe(subscription)
            subscriptions.remove(subscriptionKey)
        }
        return (subscription != null)
    }

    private fun initRegister(context: Context, seModule: SEModule) {
        // The manager registers itself in its own init. Calling createInstance here would recurse,
        // because instance is only assigned after the constructor returns.
        if (this !is SEModuleManager) {
            val manager = SEModuleManager.createInstance(context)
            manager.register(seModule)
        }
    }

    /**
     * A blank value counts as unset. The order is forced value, then the stored "selanguage"
     * setting, then the device locale. With fixedLanguage "" and a stored "fr", the result is
     * "fr".
     */
    private fun getModuleLanguage() : String {
        return fixedLanguage
            .ifBlank {
                (SEPersistentData.getString(appContext, "settings_preferences", "selanguage", "") ?: "")
                    .ifBlank {
                        Locale.getDefault().language
                    }
            }
    }

    /**
     * This uses the same fallback order as language: forced value, then the stored "secountry"
     * setting, then the device locale country.
     */
    private fun getModuleCountry() : String {
        return fixedCountry
            .ifBlank {
                (SEPersistentData.getString(appContext, "settings_preferences", "secountry", "") ?: "")
                    .ifBlank {
                        Locale.getDefault().country
                    }
            }
    }
}
