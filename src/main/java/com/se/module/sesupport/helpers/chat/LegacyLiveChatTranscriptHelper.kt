/*
 * Builds the Salesforce Chat pre-chat setup for the legacy live chat: visible text inputs the user
 * fills in, hidden ChatUserData values sent with the chat, and ChatEntity rules that find or
 * create a Case and find a Contact. Each hidden value pairs a label with a value, the flag true,
 * and one or more transcript field names that the value is written to. The contact entity links to
 * the case entity, so caseEntity must be built first and its result passed to contactEntity.
 * contactEntity reuses the labels Email and ContactId that emailData and contactIdUserData give
 * their hidden data.
 */
package com.se.module.sesupport.helpers.chat

import android.text.InputType
import com.salesforce.android.chat.core.model.ChatEntity
import com.salesforce.android.chat.core.model.ChatEntityField
import com.salesforce.android.chat.core.model.ChatUserData
import com.salesforce.android.chat.ui.model.PreChatTextInputField
import com.se.module.sesupport.SESupportModule
import com.se.module.sesupport.constants.CLASS_L1
import com.se.module.sesupport.helpers.DateHelper
import com.se.module.sesupport.services.chat.SalesforceChatService

object LegacyLiveChatTranscriptHelper {
    /**
     * Transcript field for the first name; firstNameInput repeats this same text as a literal, so
     * a change here must also be made there.
     */
    const val FIRST_NAME_TRANSCRIPT_FIELD_NAME = "SuppliedFirstName__c"

    // Descriptor
    internal fun descriptionInput(displayLabel: String): PreChatTextInputField {
        // A required, multi-line field capped at 250 characters, stored in Description__c on the
        // transcript.
        return PreChatTextInputField.Builder()
            .required(true)
            .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_LONG_MESSAGE or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
            .maxValueLength(250)
            .mapToChatTranscriptFieldName("Description__c")
            .build(displayLabel, "Description")
    }

    // Descriptor
    internal fun caseNumberInput(displayLabel: String): PreChatTextInputField {
        // Only turns off the character counter; unlike the other inputs, it maps to no transcript
        // field and is not marked required here.
        return PreChatTextInputField.Builder()
            .counterEnabled(false)
            .build(displayLabel, "Case Number")
    }

    // Hidden from UI
    internal fun sourceSiteNameData(value: String): ChatUserData {
        // The one value goes to two transcript fields, ReferringSiteName__c and Application__c.
        return ChatUserData("Source Site Name",
            value,
            true,
            "ReferringSiteName__c", "Application__c")
    }

    // Hidden from UI
    internal fun reportingChatButtonIdData(value: String): ChatUserData {
        // The raw id is passed through SalesforceChatService.takeId15 rather than stored as given;
        // pointOfContactData, contactIdUserData and accountIdData do the same.
        return ChatUserData("Reporting Chat Button ID",
            SalesforceChatService.takeId15(value),
            true,
            "ReportingChatButtonId__c")
    }

    // Hidden from UI
    internal fun pointOfContactData(value: String): ChatUserData {
        return ChatUserData("Point Of Contact",
            SalesforceChatService.takeId15(value),
            true,
            "PointOfContact__c")
    }

    // Hidden from UI
    internal fun routingChoiceData(value: String): ChatUserData {
        return ChatUserData("Routing Choice",
            value,
            true,
            "RoutingChoice__c")
    }

    // Hidden from UI
    internal fun routingTypeData(): ChatUserData {
        // Takes no argument, so every call yields the same fixed routing type, as chatTypeData
        // does for its own field.
        return ChatUserData("Routing Type",
            "POC Routing", // Hard-coded value.
            true,
            "RoutingType__c")
    }

    // Hidden from UI
    internal fun chatTypeData(): ChatUserData {
        return ChatUserData("Chat Type",
            "Chat Button", // Hard-coded value.
            true,
            "ChatType__c")
    }

    // Hidden from UI
    internal fun formOpenTimeData(): ChatUserData {
        // The time is read when this method runs, so the value records the moment of the call, not
        // the moment the form is submitted.
        return ChatUserData("Form Open Time",
            DateHelper.getTimeGMT(),
            true,
            "FormOpenTimeGMT__c")
    }

    // Hidden from UI
    internal fun languageCodeData(): ChatUserData {
        // Reads SESupportModule.language at call time, so a language set later is not reflected in
        // data already built.
        return ChatUserData("Language Code",
            SESupportModule.language,
            true,
            "LanguageCode__c")
    }

    // Hidden from UI
    internal fun countryCodeData(value: String): ChatUserData {
        return ChatUserData("Country Code",
            value,
            true,
            "CountryCode__c")
    }

    // Hidden from UI
    internal fun countryData(value: String): ChatUserData {
        return ChatUserData("Country",
            value,
            true,
            "Country__c")
    }

    // Hidden from UI
    internal fun contactIdUserData(value: String?): ChatUserData {
        // The label ContactId is the same one that contactEntity passes when it searches by Id.
        return ChatUserData("ContactId",
            when {
                // Null or empty input leaves the value null and skips takeId15; any other string,
                // including whitespace only, is converted.
                value.isNullOrEmpty() -> null
                else -> SalesforceChatService.takeId15(value)
            },
            true,
            "bFOContactId__c", "ContactId")
    }

    // Hidden from UI
    internal fun accountIdData(value: String): ChatUserData {
        return ChatUserData("AccountId",
            SalesforceChatService.takeId15(value),
            true,
            "bFOAccountId__c", "AccountId")
    }

    // Hidden from UI
    internal fun firstNameData(value: String): ChatUserData {
        return ChatUserData("First Name",
            value,
            true,
            FIRST_NAME_TRANSCRIPT_FIELD_NAME)
    }

    // Hidden from UI
    internal fun lastNameData(value: String): ChatUserData {
        return ChatUserData("Last Name",
            value,
            true,
            "SuppliedLastName__c")
    }

    // Hidden from UI
    internal fun emailData(value: String): ChatUserData {
        return ChatUserData("Email",
            value,
            true,
            "SuppliedEmail__c")
    }

    // Hidden from UI
    internal fun phoneData(value: String): ChatUserData {
        return ChatUserData("Phone",
            value,
            true,
            "SuppliedPhone__c")
    }

    // Hidden from UI
    internal fun companyData(value: String): ChatUserData {
        return ChatUserData("Company",
            value,
            true,
            "SuppliedCompany__c")
    }

    // Hidden from UI
    internal fun webCustomerClassData(businessType: String): ChatUserData {
        // Sends the classification that CLASS_L1 holds for businessType, not businessType itself.
        return ChatUserData("Web Customer Classification",
            CLASS_L1[businessType],
            true,
            "WebCustomerClass__c")
    }

    // UI field
    internal fun firstNameInput(displayLabel: String): PreChatTextInputField {
        // Uses the literal transcript field name that FIRST_NAME_TRANSCRIPT_FIELD_NAME also holds;
        // firstNameData writes to the same field from hidden data.
        return PreChatTextInputField.Builder()
            .required(true)
            .counterEnabled(false)
            .mapToChatTranscriptFieldName("SuppliedFirstName__c")
            .build(displayLabel, "First Name")
    }

    // UI field
    internal fun lastNameInput(displayLabel: String): PreChatTextInputField {
        return PreChatTextInputField.Builder()
            .required(true)
            .counterEnabled(false)
            .mapToChatTranscriptFieldName("SuppliedLastName__c")
            .build(displayLabel, "Last Name")
    }

    // UI field
    internal fun emailInput(displayLabel: String): PreChatTextInputField {
        // Uses the email keyboard type and maps to SuppliedEmail__c, the same field that emailData
        // fills.
        return PreChatTextInputField.Builder()
            .required(true)
            .counterEnabled(false)
            .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            .mapToChatTranscriptFieldName("SuppliedEmail__c")
            .build(displayLabel, "Email")
    }

    // UI field
    internal fun phoneInput(displayLabel: String): PreChatTextInputField {
        // The only visible input here marked not required; it uses the phone keyboard type.
        return PreChatTextInputField.Builder()
            .required(false)
            .counterEnabled(false)
            .inputType(InputType.TYPE_CLASS_PHONE)
            .mapToChatTranscriptFieldName("SuppliedPhone__c")
            .build(displayLabel, "Phone")
    }

    // Hidden from UI
    internal fun caseEntity(caseNumber: ChatUserData): ChatEntity {
        // Searches for a Case with exactly the given CaseNumber, creates one if none is found, and
        // links it to the transcript's Case field.
        return ChatEntity.Builder()
            .showOnCreate(true)
            .linkToTranscriptField("Case")
            .addChatEntityField(
                ChatEntityField.Builder()
                    .doFind(true)
                    .isExactMatch(true)
                    .doCreate(true)
                    .build("CaseNumber", caseNumber)
            ).build("Case")
    }

    // Hidden from UI
    internal fun contactEntity(caseEntity: ChatEntity, userContactId: String?): ChatEntity {
        // Links the found Contact to the transcript's ContactId field and, through ContactId, to
        // the Case from caseEntity; doCreate is false, so no Contact is created when the search
        // finds none.
        return ChatEntity.Builder()
            .showOnCreate(true)
            .linkToTranscriptField("ContactId")
            .linkToAnotherSalesforceObject(caseEntity, "ContactId")
            .addChatEntityField(
                ChatEntityField.Builder()
                    .doFind(true)
                    .isExactMatch(true)
                    .doCreate(false)
                    .run {
                        when {
                            // With no usable id (null, empty or whitespace only) the search is by
                            // Email, otherwise by Id. For example, a userContactId of " " searches
                            // by Email here, while contactIdUserData would still pass " " to
                            // takeId15.
                            userContactId.isNullOrBlank() -> build("Email", ChatUserData("Email"))
                            else -> build("Id", ChatUserData("ContactId"))
                        }
                    }
            ).build("Contact")
    }
}
