/*
 * Starts a Salesforce Live Agent chat session for a chosen routing rule, and refuses when a chat
 * is already active. startChat takes the rule's first button ID and asks createChatConfiguration
 * for a ChatConfiguration. It wraps that in a non-minimized UI configuration, creates a ChatUI
 * client asynchronously and attaches a session state listener before the session starts.
 * createChatConfiguration gathers pre-chat user data and chat entities: prefilled CIAM profile
 * fields for logged-in users, editable input fields for anonymous visitors. Organization,
 * deployment and hostname come from the legacyLiveChatConfig constructor argument.
 */
package com.se.module.sesupport.services.chat

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.salesforce.android.chat.core.ChatConfiguration
import com.salesforce.android.chat.core.ChatCore
import com.salesforce.android.chat.core.model.ChatUserData
import com.salesforce.android.chat.ui.ChatUI
import com.salesforce.android.chat.ui.ChatUIClient
import com.salesforce.android.chat.ui.ChatUIConfiguration
import com.se.module.sesupport.R
import com.se.module.sesupport.exceptions.SESupportModuleException
import com.se.module.sesupport.helpers.CIAMHelper
import com.se.module.sesupport.helpers.SESupportLog
import com.se.module.sesupport.helpers.UIHelper
import com.se.module.sesupport.helpers.chat.LegacyLiveChatTranscriptHelper
import com.se.module.sesupport.model.chat.ChatUserProfile
import com.se.module.sesupport.model.chat.RoutingRule
import com.se.module.sesupport.model.chat.SEChatConfiguration
import com.se.module.sesupport.services.chat.listeners.LegacyLiveChatSessionStateListener

/**
 * Legacy Live Chat implementation of ChatOperations.
 */
class LegacyLiveChatOperations(
    val legacyLiveChatConfig: LegacyLiveChatSalesforceConfig,
    val applicationName: String,
    var chatConfig: SEChatConfiguration
) : ChatOperations {

    @SuppressLint("CheckResult")
    override fun startChat(activity: Activity, routingRule: RoutingRule, categoryTreePath: ArrayList<RoutingRule>) {
        // Only one session runs at a time: when ChatCore reports an active chat, a toast is posted
        // through runOnUiThread and the method returns without building anything.
        if (ChatCore.isActive()) {
            activity.runOnUiThread {
                Toast.makeText(activity, activity.getString(R.string.sesupport_chat_already_active), Toast.LENGTH_SHORT).show()
            }
            return
        }

        try {
            // A null button list throws the module exception, and an empty list makes first()
            // throw NoSuchElementException; both land in the catch below. Only the first button ID
            // is ever used.
            val buttonId = routingRule.chatButtonIds?.first()
                ?: throw SESupportModuleException(
                    "No button ID found for routing rule: $routingRule",
                    1121,
                    routingRule.id
                )
            val context = activity.applicationContext
            val chatConfiguration =
                createChatConfiguration(context, buttonId, chatConfig.userProfile, routingRule)
            val chatUiConfig = ChatUIConfiguration.Builder()
                .chatConfiguration(chatConfiguration)
                .defaultToMinimized(false)
                .build()

            // Client creation and session start complete asynchronously, so their failures reach
            // only these onError logs, never the catch block or the error popup.
            ChatUI.configure(chatUiConfig)
                .createClient(activity.applicationContext).onResult { _, client ->
                    val chatUIClient: ChatUIClient = client
                    val legacyLiveChatSessionStateListener = LegacyLiveChatSessionStateListener(routingRule.label, categoryTreePath)
                    // The listener is added before startChatSession, so it is registered when the
                    // session begins.
                    chatUIClient.addSessionStateListener(legacyLiveChatSessionStateListener).startChatSession(activity)
                        .onError { _, error ->
                            SESupportLog.error("startChatSession error: $error")
                        }
                }.onError { _, error ->
                    SESupportLog.error("createClient error: $error")
                }

        } catch (e: Exception) {
            // Every synchronous setup failure is shown to the user as code 1120.
            val salesForceError = SESupportModuleException.fromThrowable(e, 1120)
            SESupportLog.error(salesForceError.toString())
            UIHelper.showTechnicalErrorPopup(activity, salesForceError)
        }
    }

    internal fun createChatConfiguration(
        context: Context,
        buttonId: String,
        chatUserProfile: ChatUserProfile?,
        routingRule: RoutingRule
    ): ChatConfiguration {

        // Chat label and input placeholders
        val tokens = this.chatConfig.translations?.firstOrNull()?.tokens
        // Each label falls back to a string resource when there is no translation, the first
        // translation has no tokens, or the token itself is null.
        val description = LegacyLiveChatTranscriptHelper.descriptionInput(
            (tokens?.chatWithUs ?: context.resources.getString(R.string.sesupport_case_description_placeholder))
        )
        val caseNumber = LegacyLiveChatTranscriptHelper.caseNumberInput(
            tokens?.preChatCaseNumber ?: context.resources.getString(R.string.sesupport_case_number)
        )
        // Entries are passed to the builder in list order. Optional items are skipped when null
        // rather than added empty: the point of contact, both country entries, and the CIAM fields
        // below.
        val chatUserData = mutableListOf<ChatUserData>()
        chatUserData.apply {
            add(description)
            add(LegacyLiveChatTranscriptHelper.sourceSiteNameData(applicationName))
            add(LegacyLiveChatTranscriptHelper.reportingChatButtonIdData(buttonId))
            routingRule.chatPocId?.let {
                add(LegacyLiveChatTranscriptHelper.pointOfContactData(it))
            }
            add(LegacyLiveChatTranscriptHelper.routingChoiceData(routingRule.label))
            add(LegacyLiveChatTranscriptHelper.routingTypeData())
            add(LegacyLiveChatTranscriptHelper.chatTypeData())
            add(LegacyLiveChatTranscriptHelper.formOpenTimeData())
            add(LegacyLiveChatTranscriptHelper.languageCodeData())
            // Country code and country ID are added together or not at all.
            chatConfig.country?.let {
                add(LegacyLiveChatTranscriptHelper.countryCodeData(it.countryCode))
                add(LegacyLiveChatTranscriptHelper.countryData(it.countryId))
            }
        }

        val isLoggedIn = CIAMHelper.isLoggedIn()

        // The builder receives takeId15 of the button ID, while reportingChatButtonIdData above
        // was given the unaltered buttonId.
        val builder = ChatConfiguration
            .Builder(
                this.legacyLiveChatConfig.organizationId,
                SalesforceChatService.takeId15(buttonId),
                this.legacyLiveChatConfig.deploymentId,
                this.legacyLiveChatConfig.liveAgentHostname
            )

        // Contact id used for the contact entity; stays null for visitors who are not logged in
        var entityContactId: String? = null

        //Only show CIAM related fields to CIAM users.
        if (isLoggedIn) {
            // ifEmpty { null } turns empty CIAM values into null, so the let calls below leave
            // those fields out; for example, an empty phone adds no phone entry.
            val contactId = CIAMHelper.getCiamContactId().ifEmpty { null }
            val accountId = CIAMHelper.getCiamAccountId().ifEmpty { null }
            val firstName = CIAMHelper.getUserFirstName().ifEmpty { null }
            val lastName = CIAMHelper.getUserLastName().ifEmpty { null }
            val email = CIAMHelper.getUserEmail().ifEmpty { null }
            val phone = CIAMHelper.getUserPhone().ifEmpty { null }
            val company = CIAMHelper.getUserCompany().ifEmpty { null }

            // Adding CIAM related fields for logged-in users
            chatUserData.apply {
                // Unlike the other CIAM fields, the contact ID entry is added even when it is
                // null.
                add(LegacyLiveChatTranscriptHelper.contactIdUserData(contactId))
                accountId?.let { add(LegacyLiveChatTranscriptHelper.accountIdData(it)) }
                firstName?.let { add(LegacyLiveChatTranscriptHelper.firstNameData(it)) }
                lastName?.let { add(LegacyLiveChatTranscriptHelper.lastNameData(it)) }
                email?.let { add(LegacyLiveChatTranscriptHelper.emailData(it)) }
                phone?.let { add(LegacyLiveChatTranscriptHelper.phoneData(it)) }
                company?.let { add(LegacyLiveChatTranscriptHelper.companyData(it)) }
                // Business type comes from the chat user profile rather than CIAM and is sent only
                // for logged-in users.
                chatUserProfile?.businessType?.let { add(LegacyLiveChatTranscriptHelper.webCustomerClassData(it)) }
            }

            // visitorName receives null when the CIAM first name is empty.
            builder.visitorName(firstName)
            entityContactId = contactId
        } else {
            // Adding CIAM related fields as null for non-logged-in users
            val firebaseFirst = LegacyLiveChatTranscriptHelper.firstNameInput(tokens?.preChatFirstName ?: "First name")
            val firebaseLast = LegacyLiveChatTranscriptHelper.lastNameInput(tokens?.preChatLastName ?: "Last name")
            val firebaseEmail = LegacyLiveChatTranscriptHelper.emailInput(tokens?.preChatEmail ?: context.getString(R.string.sesupport_emailFormPersonalDetailsEmail))
            val firebasePhone = LegacyLiveChatTranscriptHelper.phoneInput(tokens?.preChatPhone ?: context.getString(R.string.sesupport_emailFormPersonalDetailsPhone))
            chatUserData.apply {
                // The contact ID entry is still added in this branch, carrying null.
                add(LegacyLiveChatTranscriptHelper.contactIdUserData(null))
                chatUserData.add(firebaseFirst)
                chatUserData.add(firebaseLast)
                chatUserData.add(firebaseEmail)
                chatUserData.add(firebasePhone)
            }
            // The visitor name is read from the submitted user data: the value of the first entry
            // whose transcript field names include SuppliedFirstName__c. It falls back to
            // "Visitor" when the list is null, no entry matches, or the matching value is null.
            builder.visitorNameDataProvider { userData ->
                userData?.firstOrNull { data ->
                    data.transcriptFieldNames.contains("SuppliedFirstName__c")
                }?.value?.toString() ?: "Visitor"
            }
        }

        // Always add case number
        chatUserData.add(caseNumber)
        // The case entity is built from the same caseNumber input that was appended to the user
        // data just above.
        val caseEntity = LegacyLiveChatTranscriptHelper.caseEntity(caseNumber)
        // The contact entity is linked to the case entity and carries entityContactId, which is
        // null for visitors who are not logged in.
        val contactEntity = LegacyLiveChatTranscriptHelper.contactEntity(caseEntity, entityContactId)

        // Apply the gathered user data and chat entities to the builder
        builder.chatUserData(chatUserData)
            .chatEntities(contactEntity, caseEntity)

        return builder.build()
    }
}
