/*
 * Loads the chat configuration from an Apigee-fronted API, prunes its routing rules, and sends the
 * user either into a chat or to an "unavailable" screen. getChatCategories fetches through
 * detectIfChannelShapingAndGetConfiguration, which calls getConfigurationFromApigee once or twice,
 * then prunes rules with prepareRoutingRules and builds the legacy and messaging operations
 * objects. startChatForCategory relies on those objects, so it does nothing for a rule until
 * getChatCategories has run. Each fetch may overwrite chatTranslationsTokens, and the next fetch
 * step reads that shared value to choose an endpoint.
 */
package com.se.module.sesupport.services.chat

import android.app.Activity
import com.google.gson.Gson
import com.se.module.sesupport.SESupportModule
import com.se.module.sesupport.activities.chat.SEChatActivity
import com.se.module.sesupport.activities.chat.SEChatUnavailableActivity
import com.se.module.sesupport.exceptions.SESupportModuleException
import com.se.module.sesupport.helpers.ApigeeHelper
import com.se.module.sesupport.helpers.CIAMHelper
import com.se.module.sesupport.helpers.DateHelper
import com.se.module.sesupport.helpers.OkHttpHelper
import com.se.module.sesupport.helpers.SESupportLog
import com.se.module.sesupport.helpers.UIHelper
import com.se.module.sesupport.model.chat.ChatTokens
import com.se.module.sesupport.model.chat.RoutingRule
import com.se.module.sesupport.model.chat.SEChatConfiguration
import com.se.module.sesupport.services.BaseApigeeService
import java.io.Reader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Headers

class SalesforceChatService (
    val legacyLiveChatSalesforceConfig: LegacyLiveChatSalesforceConfig?,
    val messagingSalesforceConfig: MessagingSalesforceConfig?,
    val applicationName: String,
) : BaseApigeeService(),
    SEChatService, RulesMerger by ChatRulesMerger(), ChatAvailabilityChecker by LegacyLiveChatAvailabilityChecker() {

    companion object {
        /**
         * Keeps at most the first 15 characters, and shorter ids come back unchanged. An
         * 18-character button id is therefore matched by its first 15 characters only.
         */
        internal fun takeId15(id: String): String {
            return id.take(15)
        }

        internal fun hasAtLeastOneCategoryAvailable(routingRules: List<RoutingRule>): Boolean {
            return routingRules.any { isCategoryAvailable(it) }
        }
        /**
         * A messaging leaf is always available, and a legacy leaf only with at least one button
         * id. A leaf that is neither is unavailable. A non-leaf counts when any nested rule does,
         * at any depth, and a non-leaf without a menu is unavailable.
         */
        internal fun isCategoryAvailable(routingRule: RoutingRule): Boolean {
            if (routingRule.isLeaf) {
                return if (routingRule.isMessaging) {
                    true
                } else routingRule.isLegacyLiveChat && !routingRule.chatButtonIds.isNullOrEmpty()
            }

            if (routingRule.hasMenu()) {
                return routingRule.menu!!.any { isCategoryAvailable(it) }
            }

            return false
        }
    }

    /**
     * Both stay null until getChatCategories builds them, and each later call replaces them with
     * objects built from the newer configuration.
     */
    private var legacyLiveChatOperations: LegacyLiveChatOperations? = null
    private var messagingSalesforceOperations: MessagingChatOperations? = null

    // old chat external configuration API
    private val oldCatConfigurationUrl: String
        get() = "$baseApiUrl/v1/customer-support/chat-configuration/configurations"
    private val channelShapingConfigUrl: String
        get() = "$baseApiUrl/v1/customer-support/channel-shaping/configurations"
    /**
     * The scope is created lazily, so replacing this factory changes the scope only if done before
     * serviceScopeIO is first used.
     */
    internal var serviceScopeIOFactory: () -> CoroutineScope = { CoroutineScope(Dispatchers.IO) }
    private val serviceScopeIO: CoroutineScope by lazy {
        serviceScopeIOFactory()
    }
    /**
     * Sent as the "application" query parameter: the first for logged-in users, the second for
     * guests.
     */
    private val seChatLoggedInAppName: String = "Seamless"
    private val seChatGuestAppName: String = "Web"

    override fun showMenu(activity: Activity) {
        val loadingOverlayDialog = UIHelper.createLoadingOverlay(activity)
        // The overlay is shown only on a live activity, and the same check guards the dismiss
        // below.
        if (!activity.isFinishing && !activity.isDestroyed) loadingOverlayDialog.show()
        serviceScopeIO.launch {
            try {
                val configuration = getChatCategories(true)
                // The stored conversation id is cleared every time the menu opens, whichever
                // screen follows.
                MessagingChatOperations.clearStoredConversationId(activity)

                val businessHours = configuration.businessHours
                // Missing business hours mean no time restriction, so only an explicit schedule
                // can make chat unavailable.
                val outsideBusinessHours = businessHours != null
                        && !DateHelper.isCurrentTimeWithinBusinessHours(businessHours)

                if (outsideBusinessHours
                    || !hasAtLeastOneCategoryAvailable(configuration.routingRules)) {

                    if (outsideBusinessHours) {
                        SESupportLog.debug("Chat is not available because we are outside business hours")
                    } else {
                        SESupportLog.debug("Chat is not available because no available routing rule were found")
                    }
                    // The unavailable screen gets the tokens from the fetch that just ran.
                    val intent = SEChatUnavailableActivity.createIntent(activity, chatTranslationsTokens)
                    activity.startActivity(intent)
                }
                else if (configuration.routingRules.size == 1) { // There is only one chat category, skip the selector and start the chat
                    // The path is empty because the user made no selection.
                    startChatForCategory(activity, configuration.routingRules[0], ArrayList())
                }
                else {
                    val intent = SEChatActivity.createIntent(activity, configuration.routingRules, ArrayList(), null)
                    activity.startActivity(intent)
                }

            } catch (exp: SESupportModuleException) {
                // Only SESupportModuleException is handled here; the popup is posted to the UI
                // thread because this block runs on the IO scope.
                SESupportLog.error("Error while getting chat categories [${exp.displayCode}]: $exp")
                activity.runOnUiThread {
                    UIHelper.showTechnicalErrorPopup(activity, exp)
                }
            }
            finally {
                // Runs after success and after a handled error alike.
                if (!activity.isFinishing && !activity.isDestroyed) loadingOverlayDialog.dismiss()
            }
        }
    }

    override fun isAvailable(callback: (result: Result<Boolean>) -> Unit) {
        serviceScopeIO.launch {
            // runCatching turns any thrown exception into a failed Result, and the callback is
            // invoked on the IO scope, not the main thread.
            callback(runCatching { isAvailable() })
        }
    }

    override suspend fun isAvailable(): Boolean {
        // No pruning runs here, so rules whose buttons are offline still count toward
        // availability.
        val chatCategories = detectIfChannelShapingAndGetConfiguration(includeTranslations = false)
        // Chat is considered available when the configuration has at least one routing rule
        return chatCategories.routingRules.isNotEmpty()
    }

    /**
     * Holds the tokens of the first translation entry from the latest response that had
     * translations; a response without translations leaves the previous value.
     */
    var chatTranslationsTokens: ChatTokens? = null
        internal set

    /**
     * Rules are pruned before the operations objects are built, so those objects receive the
     * pruned configuration.
     */
    override suspend fun getChatCategories(includeTranslations: Boolean): SEChatConfiguration {
        val configuration = detectIfChannelShapingAndGetConfiguration(includeTranslations)
        prepareRoutingRules(configuration)
        if (legacyLiveChatSalesforceConfig != null) {
            legacyLiveChatOperations = LegacyLiveChatOperations(legacyLiveChatSalesforceConfig, applicationName, configuration)
        }
        if (messagingSalesforceConfig != null) {
            messagingSalesforceOperations = MessagingChatOperations(messagingSalesforceConfig, applicationName, configuration)
        }
        return configuration
    }

    override fun startChatForCategory(activity: Activity, routingRule: RoutingRule, categoryTreePath: ArrayList<RoutingRule>) {
        // Legacy is checked first, so a rule flagged as both legacy and messaging opens a legacy
        // chat.
        if (routingRule.isLegacyLiveChat) {
            legacyLiveChatOperations?.startChat(activity, routingRule, categoryTreePath)
            return
        }

        if (!routingRule.isMessaging) {
            SESupportLog.error("Invalid leaf routing, no button IDs and ctiSkill: $routingRule")
            return
        }

        messagingSalesforceOperations?.startChat(activity, routingRule, categoryTreePath)
    }

    internal suspend fun detectIfChannelShapingAndGetConfiguration(includeTranslations: Boolean): SEChatConfiguration {
        // The Apigee token must exist before headers are built in getConfigurationFromApigee.
        retrieveApigeeToken()

        // First fetch the old chat configuration; its translation tokens tell whether a channel shaping version exists
        val configuration = getConfigurationFromApigee(includeTranslations = true, isChannelShaping = false)
        // If the first response had no translations, tokens from an earlier call decide. An empty
        // or missing version returns the old configuration, and includeTranslations has no effect
        // on this path.
        if (chatTranslationsTokens?.channelShapingVersion.isNullOrEmpty()) {
            return configuration
        }

        // there is a channel shaping configuration, so we use it
        SESupportLog.debug("Detected channel shaping configuration, will use it instead of the old chat configuration")
        // This second call overwrites chatTranslationsTokens when its response carries
        // translations.
        return getConfigurationFromApigee(includeTranslations, isChannelShaping = true)
    }

    internal suspend fun getConfigurationFromApigee(includeTranslations: Boolean, isChannelShaping: Boolean): SEChatConfiguration {
        val seAppName: String
        val headers: Headers
        // Logged-in users fetch with the auth token added to the headers; guests use the Apigee
        // token alone.
        if (CIAMHelper.isLoggedIn()) {
            retrieveAuthToken()
            seAppName = seChatLoggedInAppName
            headers = ApigeeHelper.buildApigeeIdmsHeaders(apigeeAccessToken, authAccessToken)
        } else {
            seAppName = seChatGuestAppName
            headers = ApigeeHelper.buildApigeeHeaders(apigeeAccessToken)
        }
        val language = SESupportModule.language
        val countryCode = SESupportModule.countryCode
        val parameters = mutableMapOf(
            "application" to seAppName,
            "country" to countryCode,
            "language" to language
        )
        // The two endpoints name the same option differently: kebab-case for channel shaping,
        // camelCase for the old API.
        if (isChannelShaping) {
            parameters["include-translations"] = if (includeTranslations) "current" else "none"
        } else {
            parameters["includeTranslations"] = if (includeTranslations) "current" else "none"
        }
        val url = if (!isChannelShaping) oldCatConfigurationUrl else channelShapingConfigUrl
        val response = OkHttpHelper.get(url, headers, parameters)
        var chatCategories: SEChatConfiguration? = null
        var reader: Reader? = null

        // Any read or parse exception is logged and leaves chatCategories null, which becomes the
        // exception below; the reader is closed in either case.
        try {
            reader = response.body?.charStream()
            if (reader != null) {
                val gson = Gson()
                chatCategories = gson.fromJson(reader, SEChatConfiguration::class.java)
            } else {
                SESupportLog.error("reader is null")
            }
        } catch (e: Exception) {
            SESupportLog.error(e.toString())
        } finally {
            reader?.close()
        }

        if (chatCategories == null) {
            var msg = if (isChannelShaping) {
                "Channel Shaping config is null or could not be parsed"
            }
            else {
                "Old ChatConfiguration config is null or could not be parsed"
            }
            // Code 1204 marks a channel-shaping failure and 1205 an old-configuration failure.
            throw SESupportModuleException(msg, if (isChannelShaping) 1204 else 1205)
        }

        // Only the first translation entry is used.
        chatCategories.translations?.firstOrNull()?.let {
            chatTranslationsTokens = it.tokens
        }

        // Point-of-contact fields and business hours are normalized before any caller sees the
        // configuration.
        alignPointOfContactOldAndNewConfig(chatCategories.routingRules)
        chatCategories.businessHours?.alignBusinessHours()
        return chatCategories
    }

    /**
     * Recurses through menus, so alignPocFields runs only on rules without a menu.
     */
    internal fun alignPointOfContactOldAndNewConfig(routingRules: ArrayList<RoutingRule>) {
        for (rule in routingRules) {
            if (rule.hasMenu()) {
                alignPointOfContactOldAndNewConfig(rule.menu!!)
            } else {
                rule.alignPocFields()
            }
        }
    }

    /**
     * Rules are merged first. Availability filtering then runs only when a legacy config exists,
     * because only legacy button ids can be checked.
     */
    internal suspend fun prepareRoutingRules(chatConfig: SEChatConfiguration) {
        chatConfig.routingRules = prepareChatCategories(chatConfig.routingRules)

        legacyLiveChatSalesforceConfig?. let {
            val availableButtonIds = checkCategoriesAvailability(it, chatConfig.routingRules)
            removeUnavailableButtonIds(chatConfig.routingRules, availableButtonIds)
        }
    }

    internal fun removeUnavailableButtonIds(routingRules: ArrayList<RoutingRule>, availableButtonIds: ArrayList<String>) {
        for (rule in routingRules) {
            if (rule.isLegacyLiveChat) {
                // Keeps the ids whose first 15 characters appear in availableButtonIds, and legacy
                // rules are expected to carry a non-null list. A legacy rule that also has a menu
                // is not recursed into, because this branch is taken first.
                rule.chatButtonIds = ArrayList(rule.chatButtonIds!!.filter { availableButtonIds.contains(takeId15(it)) })
            } else if (rule.hasMenu()) {
                removeUnavailableButtonIds(rule.menu!!, availableButtonIds)
            }
        }
    }
}
