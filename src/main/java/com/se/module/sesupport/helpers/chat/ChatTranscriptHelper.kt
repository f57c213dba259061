/*
 * Builds the Salesforce chat pre-chat form inputs, the user data values sent with a chat, and the
 * Case and Contact entities that file the transcript. Several input builders and data builders
 * share transcript field names, so a value typed by the user and a value supplied in code land in
 * the same transcript field. Data values are passed in, looked up in a private classification
 * table, run through SalesforceChatService.takeId15, or computed at call time, such as language
 * and GMT open time. The contact entity links to a case entity, so the case entity must be built
 * first.
 */
package com.se.module.sesupport.helpers.chat

import android.text.InputType
import com.salesforce.android.chat.core.model.ChatEntity
import com.salesforce.android.chat.core.model.ChatEntityField
import com.salesforce.android.chat.core.model.ChatUserData
import com.salesforce.android.chat.ui.model.PreChatTextInputField
import com.se.module.sesupport.SESupportModule
import com.se.module.sesupport.services.chat.SalesforceChatService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.SimpleTimeZone

public object ChatTranscriptHelper {

    /**
     * Two-letter business type codes mapped to customer classification labels, read only by
     * webCustomerClassData.
     */
    private val classL1 = mapOf(
        "SC" to "Electrician",
        "PB" to "Panel Builder",
        "BM" to "Digital & Service Partner",
        "EU" to "End User",
        "IG" to "Internal Schneider Entity",
        "LC" to "Contractor",
        "OM" to "Original Equipment Manufacturer",
        "RT" to "Consumer Retailer",
        "SI" to "System Integrator",
        "SP" to "Specifier",
        "VR" to "IT Reseller",
        "WD" to "B2B Distribution",
        "SD" to "Application and Analytics Developer",
        "SV" to "Independent Software Vendor",
        "TP" to "Technology Provider",
        "XX" to "Other Value-Chain Role"
    )

    /**
     * Shared by firstNameInput and firstNameData so the typed and supplied first name target the
     * same transcript field.
     */
    const val firstNameTranscriptFieldName = "SuppliedFirstName__c"

    // region PreChat Fields

    // region Inputs

    internal fun firstNameInput(displayLabel: String) = PreChatTextInputField.Builder()
        .required(true)
        .counterEnabled(false)
        .mapToChatTranscriptFieldName(firstNameTranscriptFieldName)
        .build(displayLabel, "First Name")

    internal fun lastNameInput(displayLabel: String) = PreChatTextInputField.Builder()
        .required(true)
        .counterEnabled(false)
        .mapToChatTranscriptFieldName("SuppliedLastName__c")
        .build(displayLabel, "Last Name")

    /**
     * Email keyboard type; the field is required.
     */
    internal fun emailInput(displayLabel: String) = PreChatTextInputField.Builder()
        .required(true)
        .counterEnabled(false)
        .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        .mapToChatTranscriptFieldName("SuppliedEmail__c")
        .build(displayLabel, "Email")

    /**
     * The only one of these inputs left optional.
     */
    internal fun phoneInput(displayLabel: String) = PreChatTextInputField.Builder()
        .required(false)
        .counterEnabled(false)
        .inputType(InputType.TYPE_CLASS_PHONE)
        .mapToChatTranscriptFieldName("SuppliedPhone__c")
        .build(displayLabel, "Phone")

    /**
     * Unlike the other inputs, the character counter is not disabled, and input is capped at 250
     * characters across multiple lines.
     */
    internal fun descriptionInput(displayLabel: String) = PreChatTextInputField.Builder()
        .required(true)
        .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_LONG_MESSAGE or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        .maxValueLength(250)
        .mapToChatTranscriptFieldName("Description__c")
        .build(displayLabel, "Description")

    /**
     * No transcript field mapping and no required flag, so this value reaches the transcript only
     * through caseEntity.
     */
    internal fun caseNumberInput(displayLabel: String) = PreChatTextInputField.Builder()
        .counterEnabled(false)
        .build(displayLabel, "Case Number")

    // endregion

    // region ChatData

    internal fun firstNameData(value: String) = ChatUserData("First Name",
        value,
        true,
        firstNameTranscriptFieldName
    )

    /**
     * In each data builder the true argument shows the value to the agent, and the trailing
     * strings are the transcript fields it fills.
     */
    internal fun lastNameData(value: String) = ChatUserData("Last Name",
        value,
        true,
        "SuppliedLastName__c"
    )

    internal fun emailData(value: String) = ChatUserData("Email",
        value,
        true,
        "SuppliedEmail__c"
    )

    internal fun phoneData(value: String) = ChatUserData("Phone",
        value,
        true,
        "SuppliedPhone__c"
    )

    internal fun companyData(value: String) = ChatUserData("Company",
        value,
        true,
        "SuppliedCompany__c"
    )

    /**
     * A code missing from classL1 yields a null value instead of failing.
     */
    internal fun webCustomerClassData(businessType: String) = ChatUserData("Web Customer Classification",
        classL1[businessType],
        true,
        "WebCustomerClass__c"
    )

    /**
     * The id passes through takeId15 and fills two transcript fields, bFOAccountId__c and
     * AccountId.
     */
    internal fun accountIdData(value: String) = ChatUserData("AccountId",
        SalesforceChatService.takeId15(value),
        true,
        "bFOAccountId__c",
        "AccountId"
    )

    /**
     * A null or empty id skips takeId15 and sends a null value.
     */
    internal fun contactIdUserData(value: String?) = ChatUserData("ContactId",
        if (value.isNullOrEmpty()) null else SalesforceChatService.takeId15(value),
        true,
        "bFOContactId__c",
        "ContactId"
    )

    internal fun countryData(value: String) = ChatUserData("Country",
        value,
        true,
        "Country__c"
    )

    internal fun countryCodeData(value: String) = ChatUserData("Country Code",
        value,
        true,
        "CountryCode__c"
    )

    /**
     * Reads SESupportModule.language each time it is called, so the current module language is
     * sent.
     */
    internal fun languageCodeData() = ChatUserData("Language Code",
        SESupportModule.language,
        true,
        "LanguageCode__c"
    )

    /**
     * The timestamp is taken when this builder runs, not when the chat starts.
     */
    internal fun formOpenTimeData() = ChatUserData("Form Open Time",
        getTimeGMT(),
        true,
        "FormOpenTimeGMT__c"
    )

    /**
     * Chat type and routing type are fixed strings and take no input.
     */
    internal fun chatTypeData() = ChatUserData("Chat Type",
        "Chat Button",
        true,
        "ChatType__c"
    )

    internal fun routingTypeData() = ChatUserData("Routing Type",
        "POC Routing",
        true,
        "RoutingType__c"
    )

    internal fun routingChoiceData(value: String) = ChatUserData("Routing Choice",
        value,
        true,
        "RoutingChoice__c"
    )

    internal fun pointOfContactData(value: String) = ChatUserData("Point Of Contact",
        SalesforceChatService.takeId15(value),
        true,
        "PointOfContact__c"
    )

    internal fun reportingChatButtonIdData(value: String) = ChatUserData("Reporting Chat Button ID",
        SalesforceChatService.takeId15(value),
        true,
        "ReportingChatButtonId__c"
    )

    /**
     * Fills two transcript fields with the same site name.
     */
    internal fun sourceSiteNameData(value: String) = ChatUserData("Source Site Name",
        value,
        true,
        "ReferringSiteName__c",
        "Application__c"
    )

    // endregion

    // region ChatEntities

    internal fun caseEntity(caseNumber: ChatUserData) = ChatEntity.Builder()
        .showOnCreate(true)
        .linkToTranscriptField("Case")
        .addChatEntityField(
            ChatEntityField.Builder()
                .doFind(true)
                .isExactMatch(true)
                .doCreate(true)
                .build("CaseNumber", caseNumber)
        )
        .build("Case")

    /**
     * Finds an existing Contact only (doCreate is false) and writes its id onto both the
     * transcript and the given case entity's ContactId.
     */
    internal fun contactEntity(caseEntity: ChatEntity, userContactId: String?) = ChatEntity.Builder()
        .showOnCreate(true)
        .linkToTranscriptField("ContactId")
        .linkToAnotherSalesforceObject(caseEntity, "ContactId")
        .addChatEntityField(
            ChatEntityField.Builder()
                .doFind(true)
                .isExactMatch(true)
                .doCreate(false)
                .run {
                    // With no contact id, the lookup matches on Email; otherwise it matches on Id.
                    if (userContactId.isNullOrBlank()) {
                        build("Email", ChatUserData("Email"))
                    } else {
                        build("Id", ChatUserData("ContactId"))
                    }
                }
        )
        .build("Contact")
    // endregion

    // endregion

    private fun getTimeGMT(): String {
        // The default locale decides the month abbreviation, so the text differs between device
        // languages.
        val sdf = SimpleDateFormat("dd MMM yyyy HH:mm:ss z", Locale.getDefault())
        // Zero offset under the ID GMT makes the z pattern print GMT whatever the device time
        // zone.
        sdf.timeZone = SimpleTimeZone(0, "GMT")
        return sdf.format(Date())
    }

}
