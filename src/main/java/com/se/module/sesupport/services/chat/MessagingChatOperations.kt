/*
 * Opens a Salesforce Messaging conversation for a chosen support category after a pre-chat form.
 * startChat reuses a persisted conversation UUID or makes a new one, launches the pre-chat
 * activity, and when its result receiver fires hands the user's bundle to openConversion.
 * openConversion builds the SDK configurations, persists the UUID so later chats resume the same
 * conversation, and registers a hidden pre-chat provider. That provider fills each field the SDK
 * requests through getHiddenPreChatValue, preferring user-entered values over values from
 * CIAMHelper, the chat configuration, the routing rule and the category path.
 */
package com.se.module.sesupport.services.chat

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.core.CoreConfiguration
import com.salesforce.android.smi.core.PreChatValuesProvider
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.UIClient
import com.salesforce.android.smi.ui.UIConfiguration
import com.se.module.semodulemanager.storage.SEPersistentData
import com.se.module.sesupport.SESupportModule
import com.se.module.sesupport.activities.chat.SEMessagingPreChatActivity
import com.se.module.sesupport.constants.CLASS_L1
import com.se.module.sesupport.exceptions.SESupportModuleException
import com.se.module.sesupport.helpers.CIAMHelper
import com.se.module.sesupport.helpers.DateHelper
import com.se.module.sesupport.helpers.SESupportLog
import com.se.module.sesupport.model.chat.RoutingRule
import com.se.module.sesupport.model.chat.SEChatConfiguration
import com.se.module.sesupport.receiver.SESupportResultReceiver
import java.net.URL
import java.util.ArrayList
import java.util.UUID

/**
 * chatConfig is mutable and is read at the time of each call, so replacing it changes the tokens,
 * profile and country used by chats opened afterwards.
 */
class MessagingChatOperations(
    val messagingConfig: MessagingSalesforceConfig,
    val applicationName: String,
    var chatConfig: SEChatConfiguration) : ChatOperations {

    /**
     * The constant values are the field names compared with PreChatField.name in
     * getHiddenPreChatValue, so they must match the names the messaging backend sends exactly.
     */
    companion object {
        private const val PRE_CHAT_LANGUAGE_CODE = "LanguageCode"
        private const val PRE_CHAT_COUNTRY_CODE = "CountryCode"
        private const val PRE_CHAT_LAST_NAME = "SuppliedLastName"
        private const val PRE_CHAT_FIRST_NAME = "SuppliedFirstName"
        private const val PRE_CHAT_PHONE = "SuppliedPhone"
        private const val PRE_CHAT_EMAIL = "Email"
        private const val PRE_CHAT_ADDRESS = "Address"
        private const val PRE_CHAT_SUBJECT = "Subject"
        private const val PRE_CHAT_DESCRIPTION = "Description"
        private const val PRE_CHAT_SERIAL_NUMBER = "SuppliedSerialNumber"
        private const val PRE_CHAT_SALES_ORDER_NUMBER = "SalesOrderNumber"
        private const val PRE_CHAT_REFERENCE_NUMBER = "SuppliedReferenceNumber"
        private const val PRE_CHAT_QUANTITY_FIELDS = "QuantityFields"
        private const val PRE_CHAT_CUSTOMER_REQUEST = "CustomerRequest"

        private const val PRE_CHAT_WEB_CUSTOMER_CLASS                       = "WebCustomerClass"
        private const val PRE_CHAT_ROUTING_TYPE                             = "RoutingType"
        private const val PRE_CHAT_ROUTING_CHOICE                           = "RoutingChoice"
        private const val PRE_CHAT_SELECTED_CATEGORY                        = "SelectedCategory"
        private const val PRE_CHAT_SUPPORT_CASE_CATEGORY                    = "SupportCategory"
        private const val PRE_CHAT_FORM_OPEN_TIME_GMT                       = "FormOpenTimeGMT"
        private const val PRE_CHAT_SITE_NAME                                = "ReferringSiteName"
        private const val PRE_CHAT_POINT_OF_CONTACT                         = "PointOfContact"
        private const val PRE_CHAT_CTI_SKILL                                = "CTISkill"
        private const val PRE_CHAT_IS_INTERNAL                              = "IsInternal"
        private const val PRE_CHAT_COUNTRY                                  = "Country"
        private const val PRE_CHAT_APPLICATION                              = "Application"
        private const val PRE_CHAT_BFO_ACCOUNT_ID                           = "BFOAccountId"
        private const val PRE_CHAT_BFO_CONTACT_ID                           = "BFOContactId"
        private const val PRE_CHAT_FED_ID                                   = "TECHFedId"

        /**
         * Every argument is stored even when null, so each key is always present in the bundle;
         * getHiddenPreChatValue then returns that stored value, possibly null, and never falls
         * back to the CIAM or configuration sources for those keys.
         */
        fun prepareUserData(subject: String,
                            description: String,
                            firstName: String?,
                            lastName: String?,
                            email: String?,
                            phone: String?,
                            serialNumber: String?,
                            salesOrderNumber: String?,
                            commercialReferenceNumber: String?,
                            quantity: String?,
                            address: String?
        ): Bundle {

            val userData = Bundle()
            userData.putString(PRE_CHAT_SUBJECT, subject)
            userData.putString(PRE_CHAT_DESCRIPTION, description)
            // The description is written under two keys so both backend fields receive the same
            // text.
            userData.putString(PRE_CHAT_CUSTOMER_REQUEST, description)
            userData.putString(PRE_CHAT_FIRST_NAME, firstName)
            userData.putString(PRE_CHAT_LAST_NAME, lastName)
            userData.putString(PRE_CHAT_EMAIL, email)
            userData.putString(PRE_CHAT_SERIAL_NUMBER, serialNumber)
            userData.putString(PRE_CHAT_REFERENCE_NUMBER, commercialReferenceNumber)
            userData.putString(PRE_CHAT_SALES_ORDER_NUMBER, salesOrderNumber)
            userData.putString(PRE_CHAT_QUANTITY_FIELDS, quantity)
            userData.putString(PRE_CHAT_PHONE, phone)
            userData.putString(PRE_CHAT_ADDRESS, address)
            return userData
        }

        fun clearStoredConversationId(context: Context) {
            SEPersistentData.remove(context, "sesupport_preferences", "messaging_conversation_id")
        }

        fun getStoredConversationId(context: Context): String? {
            // Returns an empty string when nothing is stored; getStoredOrGenerateRandomUUID treats
            // empty the same as absent.
            return SEPersistentData.getString(context, "sesupport_preferences", "messaging_conversation_id", "")
        }

        fun setStoredConversationId(context: Context, conversationId: UUID) {
            val conversationIdString = conversationId.toString()
            SEPersistentData.putString(context, "sesupport_preferences", "messaging_conversation_id", conversationIdString)
        }

        // Format RoutingChoice as requested by chat backend:
        // CSH - <category level 1> > <category level 2>...
        fun formatRoutingChoice(categoryTreePath: ArrayList<RoutingRule>): String {
            // Example: labels "Billing" then "Invoices" give "CSH - Billing > Invoices"; an empty
            // path gives "CSH - ".
            return String.format("CSH - %s", categoryTreePath.joinToString(" > ") { it.label })
        }
    }

    override fun startChat(
            activity: Activity,
            routingRule: RoutingRule,
            categoryTreePath: ArrayList<RoutingRule>) {

        // Generate or retrieve a previously stored conversation ID to use when opening Salesforce chat
        val conversationId: UUID = getStoredOrGenerateRandomUUID(activity)

        // Start Prechat. We're passing the PreChat activity result receiver to it
        openPreChat(activity, routingRule, categoryTreePath, SESupportResultReceiver { resultData ->
            // Receiving back the Prechat result (supplied by the user)
            val preChatSuppliedUserData: Bundle? = resultData.getOrNull()
            // conversationId was captured before the pre-chat opened, so the conversation uses the
            // same ID even if the stored value changes while the form is shown; a null result
            // still opens the conversation, only without hidden values.
            openConversion(activity, routingRule, categoryTreePath, preChatSuppliedUserData, conversationId)
        })
    }

    fun openPreChat(activity: Activity, routingRule: RoutingRule, categoryTreePath: ArrayList<RoutingRule>, resultReceiver: SESupportResultReceiver) {
        // Only the first translation's tokens are passed; with no translations the pre-chat
        // receives null tokens.
        val tokens = chatConfig.translations?.firstOrNull()?.tokens

        // The current (pre-chat) activity will generate a response bundle and pass it back to us through the resultReceiver
        val intent = SEMessagingPreChatActivity.createIntent(
                        activity,
                        categoryTreePath,
                        tokens,
                        routingRule.label,
                        resultReceiver)
        // startActivity does not wait for a result; the pre-chat activity reports back only
        // through resultReceiver.
        activity.startActivity(intent)
    }

    fun openConversion(activity: Activity, routingRule: RoutingRule, categoryTreePath: ArrayList<RoutingRule>, preChatSuppliedUserData: Bundle?, conversationID: UUID) {
        // Create the Core config using the org URL, org ID, and deployment name
        val orgUrl = URL(messagingConfig.url)
        // URL throws MalformedURLException here if messagingConfig.url is not a valid URL, before
        // anything is persisted.
        val coreConfig = CoreConfiguration(orgUrl, messagingConfig.organizationId, messagingConfig.developerName)

        // Create the UI config using the org core configs
        val uiClientConfig = UIConfiguration(coreConfig, conversationID)

        // Store 'conversation ID' preference, so we can use the same ID on the next call
        setStoredConversationId(activity, conversationID)

        // Create the client and set the PreChat hidden field handler
        val coreClient = CoreClient.factory.create(activity, uiClientConfig)

        // The provider is registered only for a non-empty bundle, so with a null or empty pre-chat
        // result none of the internal sources below are supplied either.
        if (preChatSuppliedUserData != null && preChatSuppliedUserData.size() > 0) {
            coreClient.registerHiddenPreChatValuesProvider(object : PreChatValuesProvider {
                // SetValues: CoreSDK will call this method when establishing a connection with Chat Back End
                override suspend fun setValues(inputs: List<PreChatField>): List<PreChatField> {
                    for (input in inputs) {
                        val hiddenPreChatValue = getHiddenPreChatValue(input.name, routingRule, categoryTreePath, preChatSuppliedUserData)
                        // Null or empty values leave the field's existing input untouched rather
                        // than overwriting it with blank text.
                        if (hiddenPreChatValue != null && hiddenPreChatValue.isNotEmpty()) {
                            input.setUserInput(hiddenPreChatValue)
                        }
                    }
                    // Returning list of Fields initialised, with all the predefined values
                    return inputs
                }
            })
        }

        // Create UI client and call openConversationActivity
        val uiClient = UIClient.factory.create(uiClientConfig)
        uiClient.openConversationActivity(activity)
    }

    // This method supplies relevant Pre-chat data to be consumed by Salesforce Messaging
    internal fun getHiddenPreChatValue(
        key: String,
        routingRule: RoutingRule,
        categoryTreePath: ArrayList<RoutingRule>,
        preChatSuppliedUserData: Bundle): String? {

        // Here we're looking for a specific pre-chat value that has been provided by the user by filling a pre-chat window
        if (preChatSuppliedUserData.containsKey(key)) {
            // A key present with a null value still returns null here, because containsKey is true
            // for keys stored by putString with null.
            return preChatSuppliedUserData.getString(key)
        }

        // Supplying values from internal sources
        return when(key) {
            // Keys absent from the user bundle are resolved from the module language, the CIAM
            // user data, the routing rule, the category path and the chat configuration; unknown
            // keys yield null and are skipped by the caller.
            PRE_CHAT_LANGUAGE_CODE -> SESupportModule.getLanguage()
            PRE_CHAT_FIRST_NAME    -> CIAMHelper.getUserFirstName()
            PRE_CHAT_LAST_NAME     -> CIAMHelper.getUserLastName()
            PRE_CHAT_EMAIL         -> CIAMHelper.getUserEmail()
            PRE_CHAT_PHONE         -> CIAMHelper.getUserPhone()
            PRE_CHAT_APPLICATION          -> applicationName
            PRE_CHAT_POINT_OF_CONTACT     -> routingRule.chatPocId
            PRE_CHAT_IS_INTERNAL          -> CIAMHelper.getIsInternal()
            PRE_CHAT_FED_ID               -> CIAMHelper.getFederatedId()
            PRE_CHAT_WEB_CUSTOMER_CLASS   -> {
                val businessType = chatConfig.userProfile?.businessType
                // Null when the user profile or its business type is missing; otherwise the
                // business type is looked up in CLASS_L1.
                if (businessType != null) CLASS_L1[businessType] else null
            }
            // A fixed value sent for every conversation, independent of the selected rule.
            PRE_CHAT_ROUTING_TYPE         -> "POC Routing"
            PRE_CHAT_ROUTING_CHOICE       -> formatRoutingChoice(categoryTreePath)
            PRE_CHAT_SELECTED_CATEGORY    -> routingRule.label
            // first() throws NoSuchElementException on an empty path, so callers must pass at
            // least one category when the backend requests this field.
            PRE_CHAT_SUPPORT_CASE_CATEGORY-> categoryTreePath.first().caseCategory
            PRE_CHAT_SITE_NAME            -> applicationName
            PRE_CHAT_FORM_OPEN_TIME_GMT   -> DateHelper.getTimeGMT()
            // Both country fields are null when chatConfig has no country.
            PRE_CHAT_COUNTRY              -> chatConfig.country?.countryId
            PRE_CHAT_COUNTRY_CODE         -> chatConfig.country?.countryCode
            PRE_CHAT_CTI_SKILL            -> {
                val ctiSkill = routingRule.ctiSkill
                if (ctiSkill != null ) {
                    ctiSkill
                }
                else {
                    // The exception is thrown from inside setValues, so it propagates to the SDK's
                    // call to the provider rather than to startChat.
                    throw SESupportModuleException("Internal Error: ctiSkill is null when getting hidden pre-chat value. We shouldn't be using Messaging", 1112)
                }
            }
            // Account and contact identifiers come from CIAMHelper, like the other user fields.
            PRE_CHAT_BFO_ACCOUNT_ID        -> CIAMHelper.getCiamAccountId()
            PRE_CHAT_BFO_CONTACT_ID        -> CIAMHelper.getCiamContactId()
            else -> null
        }
    }

    // Use stored UUID or generate a random one
    internal fun getStoredOrGenerateRandomUUID(context: Context): UUID {
        // Read from the same preference key that openConversion later writes.
        val storedUUID = getStoredConversationId(context)
        return if (!storedUUID.isNullOrEmpty()) {
            try {
                SESupportLog.debug("Using stored messaging conversation ID")
                // fromString rejects malformed text, which sends control to the catch branch.
                UUID.fromString(storedUUID)
            } catch (e: Exception) {
                SESupportLog.error("Stored messaging conversation ID is invalid, generating new one")
                // The replacement ID overwrites the invalid stored value once openConversion
                // persists it.
                UUID.randomUUID()
            }
        } else {
            SESupportLog.debug("Generating new messaging conversation ID")
            UUID.randomUUID()
        }
    }
}
