/*
 * Configures and drives the support module: FAQ, online case and live chat. Construction reads the
 * environment bundle picked in preferences, builds the chat service from two Salesforce configs in
 * it, and creates and activates the module. Callers can then set country and language, refresh the
 * two availability flags through asynchronous checks, and open either support menu. Each launch
 * reports to its callback as Loading, then Success or Error. Except for guest live chat, a launch
 * first passes the email check in AuthenticationManager.
 */
package com.welvibex.torvaTro.more

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import com.fenmeria.UserManager
import com.welvibex.torvaTro.Environments
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.model.LiveChatSalesforceConfig
import com.welvibex.torvaTro.base.model.LiveDataState
import com.welvibex.torvaTro.base.model.MessagingLiveChatSalesforceConfig
import com.welvibex.torvaTro.utils.AuthenticationManager
import com.welvibex.torvaTro.utils.PreferenceHelpers
import com.welvibex.torvaTro.utils.toast
import com.welvibex.qrcode.tocase.R
import com.se.module.sesupport.SEChatSupport
import com.se.module.sesupport.SEOnlineCaseSupport
import com.se.module.sesupport.SESupportModule
import com.se.module.sesupport.services.chat.LegacyLiveChatSalesforceConfig
import com.se.module.sesupport.services.chat.MessagingSalesforceConfig
import com.se.module.sesupport.services.chat.SalesforceChatService
import com.se.module.sesupport.services.faq.FaqConfig
import com.se.module.sesupport.services.faq.SEApigeeFaqService
import com.se.module.sesupport.services.onlinecase.SEApigeeOnlineCaseService
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SupportManager(
    context: Context,
    private val userManager: UserManager,
    private val authManager: AuthenticationManager
) {

    /**
     * The module is created and activated here, so any other call on it must come after this
     * object is built.
     */
    init {
        initConfig(context)
    }

    private fun initConfig(context: Context) {
        // Looks up the bundle for the environment stored in preferences; both config readers below
        // expect the keys they read to be in this bundle.
        val envConfig: Bundle = Environments.configurations[PreferenceHelpers.getSelectedEnv(context)]

        val onlineCaseService = SEApigeeOnlineCaseService()

        val liveChatConfig = getLegacyLiveChatSalesforceConfigForEnv(envConfig)

        val newLiveChatConfig = getMessagingSalesforceConfig(envConfig)

        val liveChatService = SalesforceChatService(liveChatConfig, newLiveChatConfig, "torvaTro App")

        SESupportModule
            .createInstance(
                context = context,
                seFaqService = SEApigeeFaqService(FaqConfig()),
                seOnlineCaseService = onlineCaseService,
                seChatService = liveChatService
            )
            .activate()
    }

    /**
     * Null arguments are skipped, so the module keeps its previous country or language for that
     * part.
     */
    fun updateCountryAndLanguage(countryCode: String?, language: String?) {
        countryCode?.let {
            log("Support : set country code : $it")
            SESupportModule.setCountryCode(it)
        }
        language?.let {
            // For country NO the language is always set to "no", whatever language was passed; for
            // example "nb_NO" with country "no" gives "no".
            if (countryCode?.equals("NO", ignoreCase = true) == true) {
                SESupportModule.setLanguage("no")
                return@let
            }
            // Only the part before the first underscore or hyphen is kept, so "en_US" gives "en"
            // and "pt-BR" gives "pt".
            val locale = it.split("_", "-").first()
            log("Support : set language : $locale")
            SESupportModule.setLanguage(locale)
        }
    }

    /**
     * Copies organization id, deployment id and live agent host from the bundle's legacy config
     * into the module's config type.
     */
    internal fun getLegacyLiveChatSalesforceConfigForEnv(envConfig: Bundle): LegacyLiveChatSalesforceConfig {
        // On API 33 and newer the class-typed getSerializable is used; older levels use the
        // untyped call and a safe cast.
        val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
            envConfig.getSerializable("legacy_live_chat_salesforce_config", LiveChatSalesforceConfig::class.java)
        } else {
            @Suppress("DEPRECATION")
            envConfig.getSerializable("legacy_live_chat_salesforce_config") as? LiveChatSalesforceConfig
        }
        // If the key is missing or holds another type, this non-null cast throws and construction
        // fails.
        val config = serializable as LiveChatSalesforceConfig
        return LegacyLiveChatSalesforceConfig(
            config.organizationId,
            config.deploymentId,
            config.liveAgentHostname
        )
    }

    /**
     * Builds the messaging config from organization id, developer name and URL, read the same way
     * as the legacy config.
     */
    internal fun getMessagingSalesforceConfig(envConfig: Bundle): MessagingSalesforceConfig {
        val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
            envConfig.getSerializable(
                "messaging_live_chat_salesforce_config",
                MessagingLiveChatSalesforceConfig::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            envConfig.getSerializable("messaging_live_chat_salesforce_config") as? MessagingLiveChatSalesforceConfig
        }
        val config = serializable as MessagingLiveChatSalesforceConfig

        return MessagingSalesforceConfig(
            config.organizationId,
            config.developerName,
            config.url
        )
    }

    /**
     * Set only by the refresh method below; it stays false until an availability check reports
     * true.
     */
    var isOnlineCaseFeatureAvailable = false

    var isLiveChatFeatureAvailable = false

    /**
     * Shows Loading first. The result is Success(true) once the menu has opened, Success(false)
     * when no usable email is set or setting it failed, and Error if opening throws.
     */
    fun launchOCM(activity: BaseActivity, callback: (LiveDataState<Boolean>) -> Unit) {
        callback(LiveDataState.Loading)

        authManager.checkIsEmailNeeded(
            tile = null, activity = activity,
            onSuccess = {
                CoroutineScope(Dispatchers.Main).launch {
                    showOCM(activity, callback)
                }
            },
            onSetEmailResult = { result ->
                if (result.isSuccess) {
                    result.getOrNull()
                    // A successful email result can still leave the cached email empty, for
                    // example if the user gave none; then the menu is not opened.
                    if (authManager.isEmailEmptyInCache(activity)) {
                        callback(LiveDataState.Success(false))
                    } else {
                        CoroutineScope(Dispatchers.Main).launch {
                            showOCM(activity, callback)
                        }
                    }
                }

                if (result.exceptionOrNull() != null) {
                    activity.toast(R.string.smth_went_wrong_try_again)
                    callback(LiveDataState.Success(false))
                }
            }
        )
    }

    /**
     * Errors thrown by the module while opening the menu become an Error state, not a crash.
     */
    private fun showOCM(
        activity: Activity,
        callback: (LiveDataState<Boolean>) -> Unit
    ) {
        try {
            SEOnlineCaseSupport.showMenu(activity)
            callback(LiveDataState.Success(true))
        } catch (t: Throwable) {
            callback(LiveDataState.Error(t))
        }
    }

    /**
     * Guests are marked unavailable without a query; null or false runs the module check, and the
     * flag updates only when its callback fires.
     */
    fun refreshOnlineCaseFeatureAvailability(guestUser: Boolean?) {
        if (guestUser == true) {
            isOnlineCaseFeatureAvailable = false
            return
        }
        SEOnlineCaseSupport.isAvailable { result ->
            if (result.isSuccess) {
                val isAvailable = result.getOrThrow()
                log("OnlineCase : isAvailable : $isAvailable")
                isOnlineCaseFeatureAvailable = isAvailable
            }
            result.exceptionOrNull()?.let {
                log("OnlineCase : isAvailable : error", it)
                isOnlineCaseFeatureAvailable = false
            }
        }
    }

    /**
     * Follows the same result rules as the online case launch, but guest users skip the email
     * check.
     */
    fun launchLiveChat(activity: BaseActivity, callback: (LiveDataState<Boolean>) -> Unit) {
        callback(LiveDataState.Loading)

        // Local helper that opens the chat menu on the main dispatcher; the guest path and both
        // email-success paths use it.
        fun launch() {
            CoroutineScope(Dispatchers.Main).launch {
                showLiveChat(activity, callback)
            }
        }

        // for anonymous we have to skip email check
        if (userManager.isGuestUser) {
            launch()
            return
        }

        authManager.checkIsEmailNeeded(
            tile = null, activity = activity,
            onSuccess = { launch() },
            onSetEmailResult = { result ->
                if (result.isSuccess) {
                    result.getOrNull()
                    if (authManager.isEmailEmptyInCache(activity)) {
                        callback(LiveDataState.Success(false))
                    } else {
                        launch()
                    }
                }

                if (result.exceptionOrNull() != null) {
                    activity.toast(R.string.smth_went_wrong_try_again)
                    callback(LiveDataState.Success(false))
                }
            }
        )
    }

    fun showLiveChat(
        activity: Activity,
        callback: (LiveDataState<Boolean>) -> Unit
    ) {
        try {
            SEChatSupport.showMenu(activity)
            callback(LiveDataState.Success(true))
        } catch (t: Throwable) {
            log("showLiveChat exception: ${t.message}", t)
            callback(LiveDataState.Error(t))
        }
    }

    /**
     * This check is not limited for guests. A success stores the reported value and returns, so
     * the error branch is reached only for a failed result, which sets the flag to false.
     */
    fun refreshLiveChatFeatureAvailability() {
        SEChatSupport.isAvailable { result ->
            if (result.isSuccess) {
                val isAvailable = result.getOrThrow()
                log("LiveChat : isAvailable : $isAvailable")
                isLiveChatFeatureAvailable = isAvailable
                return@isAvailable
            }
            result.exceptionOrNull()?.let {
                log("LiveChat : isAvailable : error", it)
                isLiveChatFeatureAvailable = false
            }
        }
    }

    private fun log(message: String, throwable: Throwable? = null) {}
}
