package com.se.module.seequotev2.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Getters that read localized strings from the locale and product data, with fallback text
 * when a key is missing.
 */
class SEEQuoteV2ProjectConfigurationViewModel :
    ViewModel() {

    /**
     * Empty string when the key is missing, unlike most getters here, which have English
     * fallbacks.
     */
    val CommonLocale: String
        get() = locale.value?.dbNames?.wiserPopups?.get("COMMON") ?: ""
    val projectTypeLocale: String
        get() = locale.value?.projectManagement?.projectType ?: ""
    val deleteRoomLocale: String
        get() = locale.value?.roomConfiguration?.get("Delete_POPUP_SUBTITLE") ?: "Are you sure you want to delete this room?"
    val quitLocale: String
        get() = locale.value?.bom?.get("CONFIRM_INFO") ?: "You will loose the configurations done. Do you want to continue?"

    val selectDocumentTypeLocale: String
        get() = locale.value?.mobileTranslation?.get("Select_Document_Type") ?: "Select Document Type"

    val withPriceLocale: String
        get() = locale.value?.mobileTranslation?.get("With_Price") ?: "With Price"
    val withoutPriceLocale: String
        get() = locale.value?.mobileTranslation?.get("Without_Price") ?: "Without Price"
    val generateDocumentsLocale: String
        get() = locale.value?.mobileTranslation?.get("Generate_Documents") ?: "Generate Documents"
    val documentReadyLocale: String
        get() = locale.value?.mobileTranslation?.get("DOCUMENTS_READY") ?: "Document Ready"
    /**
     * Only the translated text is trimmed; the fallback is returned as written.
     */
    val documentMessageLocale: String
        get() = locale.value?.mobileTranslation?.get("Mobile_Generated_Documents_Message")?.trim() ?: "The Generated documents are saved to current project and can always be accessed in your project space through mobile app or desktop."

    val shareAllLocale: String
        get() = locale.value?.mobileTranslation?.get("Share_All") ?: "Share All"
    val viewAllPdfDocumentLocale: String
        get() = locale.value?.mobileTranslation?.get("View_All_Pdf_Documents") ?: "View All PDF Documents"
    val functionColorLocale: String
        get() = locale.value?.mobileTranslation?.get("Function_Color") ?: "Function Color"
    val frameColorLocale: String
        get() = locale.value?.mobileTranslation?.get("Frame_Color") ?: "Frame Color"


    /**
     * The lookup key includes the space and percent sign.
     */
    val discountPerLocale: String
        get() = locale.value?.mobileTranslation?.get("DISCOUNT %") ?: "DISCOUNT %"
    val vatPerLocale: String
        get() = locale.value?.mobileTranslation?.get("VAT") ?: "VAT %"
    val subTotalLocale: String
        get() = locale.value?.mobileTranslation?.get("PRICE_WO_VAT") ?: "Sub Total"
    val vatAmtLocale: String
        get() = locale.value?.mobileTranslation?.get("VAT_Amt") ?: "VAT Amt :"
    val totalLocale: String
        get() = locale.value?.mobileTranslation?.get("Total") ?: "Total"
    val unitLocale: String
        get() = locale.value?.mobileTranslation?.get("unit") ?: "unit"


    val addLabourLocale: String
        get() = locale.value?.mobileTranslation?.get("Add_Labour") ?: "unit"

    val addOthersLocale: String
        get() = locale.value?.mobileTranslation?.get("Add_Others") ?: "unit"
    val proposedSolutionLocale: String
        get() = locale.value?.mobileTranslation?.get("Proposed_Solution") ?: "unit"
    val homeLocale: String
        get() = locale.value?.mobileTranslation?.get("Home") ?: "unit"
    val refLocale: String
        get() = locale.value?.mobileTranslation?.get("ref.") ?: "unit"
    val roomStyleLocale: String
        get() = locale.value?.mobileTranslation?.get("Room_Style") ?: "unit"
    val totalProductListLocale: String
        get() = locale.value?.bom?.get("PRICE_W_VAT") ?: "Total"
    val functionGroupsLocale: String
        get() = locale.value?.roomConfiguration?.get("FUNCTION_GROUPS") ?: "Function Groups"
    val functionalityYouNeedLocale: String
        get() = locale.value?.roomConfiguration?.get("SUB_HEAD") ?: "Which functionality do you need?"
    val addFunctionLocale: String
        get() = locale.value?.roomConfiguration?.get("ADD_FUNCTION") ?: "Add Function"
    val defineFunctionFeaturesLocale: String
        get() = locale.value?.roomConfiguration?.get("THIRD_SUBTITLE") ?: "Define the function features"
    val selectionViewLocale: String
        get() = locale.value?.roomConfiguration?.get("SELECTION_VIEW") ?: "Selection View"
    val selectionsLocale: String
        get() = locale.value?.roomConfiguration?.get("SELECTIONS") ?: "Selections"
    val addRoomSuccessLocale: String
        get() = locale.value?.roomConfiguration?.get("ADD_SUCCESS") ?: "Room added successfully"
    val roomAlreadyExistLocale: String
        get() = locale.value?.roomConfiguration?.get("RENAME_EXIST") ?: "Room name already exists"
    val roomRenameSuccessLocale: String
        get() = locale.value?.roomConfiguration?.get("RENAME_SUCCESS") ?: "Room Renamed successfully"
    val roomCopySuccessLocale: String
        get() = locale.value?.roomConfiguration?.get("COPY_SUCCESS") ?: "Room Copied successfully"
    val selectLocale: String
        get() = locale.value?.enclosureConfig?.get("SELECT") ?: "Select"
    val renameLocale: String
        get() = locale.value?.projectPlaceholder?.get("RENAME") ?: "Rename"
    val roomNameLocale: String
        get() = locale.value?.mobileTranslation?.get("Room_Name") ?: "Room name"

    /**
     * The count comes from the country specs, or "60" when they are absent. Only the bare token is
     * replaced here. A missing message gives an empty string, not English text.
     */
    val wiserMessageNote63locale: String
        get() = locale.value?.wiserMessage?.get("WISER_MESSAGE_NOTE63")?.replace("wiserhubcountminvalue", data.value?.countrySpecs?.hubMinCount?.toString() ?: "60") ?: ""

    /**
     * The bracketed placeholder is replaced before the bare one; in the other order the bare token
     * inside "<wiserhubcountminvalue>" would be replaced first and leave the angle brackets around
     * the number. With 63, "<wiserhubcountminvalue>" becomes "63". Returns an empty string when
     * the key is missing.
     */
    private fun get63WiserDevicesLocale(minWiserHubCount: Int): String {
        return locale.value?.roomConfiguration?.get("WISER_HUB_COUNT_ALERT63")
            ?.replace("<wiserhubcountminvalue>", minWiserHubCount.toString())
            ?.replace("wiserhubcountminvalue", minWiserHubCount.toString())
            ?: ""
    }

    /**
     * Same order as the minimum alert: bracketed form first, then the bare token, so 126 turns
     * "<wiserhubcountmaxvalue>" into "126" without leftover brackets. Empty when the key is
     * missing.
     */
    private fun get126WiserDevicesLocale(maxWiserHubCount: Int): String {
        return locale.value?.roomConfiguration?.get("WISER_HUB_COUNT_ALERT126")
            ?.replace("<wiserhubcountmaxvalue>", maxWiserHubCount.toString())
            ?.replace("wiserhubcountmaxvalue", maxWiserHubCount.toString())
            ?: ""
    }

    val otherRangeLocale: String
        get() = locale.value?.otherRange ?: "Other Range"
    val addFunctionProductUnAvailableLocale: String
        get() = locale.value?.documents?.addFunctionFailureEQuote
            ?: "Selected Reference Not Available"
    /**
     * Falls back to "$" when the country specs or their currency are absent.
     */
    val currency: String
        get() = data.value?.countrySpecs?.currency ?: "$"

    /**
     * Every "(" and ")" is removed wherever it appears, then the ends are trimmed, so "Phone
     * (optional) " becomes "Phone optional". A missing form or key gives an empty string.
     */
    fun getSOCLocale(key: String): String {
        locale.value?.documents?.createSocForm?.get(key)?.let {
            return it.replace("[()]".toRegex(), "").trim()
        }
        return ""
    }

    /**
     * Empty string when the form or key is missing.
     */
    val projectUpdatedMessage: String
        get() = locale.value?.projectManagement?.createProjectForm?.get("PROJECT_UPDATED_MESSAGE") ?: ""

}
