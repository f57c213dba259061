package com.se.module.seequotev2.viewmodel

import androidx.lifecycle.ViewModel

// Getters that read localized label strings from the current locale, with fallbacks to defaults.
class SEEQuoteV2ProjectConfigurationViewModel : ViewModel() {

    fun getQuantityLocale(): String {
        // Returns "" both while locale.value is still null and when the section or key is missing.
        // Callers cannot tell these cases apart.
        return locale.value?.projectPlaceholder?.get("QUANTITY") ?: ""
    }

    fun getProductListLocale(): String {
        return locale.value?.documents?.docTitle ?: ""
    }

    fun getCustomizeLocale(): String {
        return locale.value?.projectCustomization?.get("CUSTOMIZE") ?: ""
    }

    fun getProjectConfigurationLocale(): String {
        return locale.value?.projectCustomization?.get("MOBILE_PROJECT_CONFIGURATION") ?: ""
    }

    fun getHeatingTypeLocale(): String {
        return locale.value?.projectCustomization?.get("MOBILE_HEATING_TYPE") ?: ""
    }
    fun getRadiatorTypeLocale(): String {
        return locale.value?.dbNames?.fdQuestions?.get("RADIATOR_TYPE") ?: ""
    }

    fun getProductsLocale(): String {
        return locale.value?.documents?.selectProducts ?: ""
    }

    fun getControlYourLocale(): String {
        return locale.value?.projectCustomization?.get("MOBILE_CONTROL_YOUR") ?: ""
    }

    fun getProjectNameLocale(): String {
        return locale.value?.reseller?.get("PROJECT_NAME") ?: ""
    }

    /**
     * The two Save getters read the same key from different sections (labelEditor here,
     * productFilterGroups below). The section, not the key, decides which variant of the text is
     * returned.
     */
    fun getSaveLocaleLowerCase(): String {
        return locale.value?.labelEditor?.get("SAVE") ?: ""
    }

    fun getSaveLocaleUpperCase(): String {
        return locale.value?.productFilterGroups?.get("SAVE") ?: ""
    }

    fun getSubmitLocale(): String {
        return locale.value?.submit ?: ""
    }

    fun getDoneLocale(): String {
        return locale.value?.globalVariables?.get("DONE") ?: ""
    }

    fun getSwitchesAndSocketsLocaleUpperCase(): String {
        return locale.value?.projectCustomization?.get("SWITCHES_SOCKETS") ?: ""
    }

    fun getSmartHomeSolutionsLocale(): String {
        return locale.value?.projectCustomization?.get("SMART_HOME_SOLUTION") ?: ""
    }

    fun getSmartHomeSolutionsLocaleUpperCase(): String {
        return locale.value?.bom?.get("SMART_HOME_SOLUTION") ?: ""
    }

    fun getSwitchBoardLocale(): String {
        // Map keys are matched exactly, so mixed-case keys such as "Electrical_switchboard", "Ok"
        // or "function" must keep their spelling.
        return locale.value?.globalVariables?.get("Electrical_switchboard") ?: ""
    }

    fun getSwitchBoardLocaleUpperCase(): String {
        return locale.value?.projectCustomization?.get("ELECTRICAL_SWITCHBOARD") ?: ""
    }

    fun getCommunicationBoxLocaleUpperCase(): String {
        return locale.value?.projectCustomization?.get("COFFRET_DECOMMUNICATION") ?: ""
    }

    fun getDiscountLocale(): String {
        // Falls back to an English word instead of "", so the label still shows before the locale
        // is loaded or when the key is missing.
        return locale.value?.bom?.get("DISCOUNT") ?: "Discount"
    }

    fun getLabourLocale(): String {
        return locale.value?.dbNames?.additionalBomCategory?.get("Labour") ?: ""
    }

    fun getOthersLocale(): String {
        return locale.value?.dbNames?.additionalBomCategory?.get("Others") ?: ""
    }

    fun getVatLocale(): String {
        // Reads a fixed property of documents rather than a map lookup, so only a null section or
        // value falls back to "".
        return locale.value?.documents?.exlVat ?: ""
    }

    fun getDescriptionLocale(): String {
        return locale.value?.projectPlaceholder?.get("DESCRIPTION") ?: ""
    }

    fun getHoursLocale(): String {
        return locale.value?.projectPlaceholder?.get("HOURS") ?: ""
    }

    fun getPriceLocale(): String {
        return locale.value?.bom?.get("FILTER_PRICE") ?: ""
    }

    fun getReferenceLocale(): String {
        return locale.value?.bom?.get("REFERENCE") ?: ""
    }

    fun getAlertLocale(): String {
        return locale.value?.bom?.get("ALERT") ?: ""
    }

    fun getModifyHousingStyleLocale(): String {
        return locale.value?.roomConfiguration?.get("modify_style") ?: ""
    }

    fun getModifyRoomStyleLocale(): String {
        return locale.value?.roomConfiguration?.get("MODIFY_HOUSING_STYLE") ?: ""
    }

    fun getRangeLocale(): String {
        return locale.value?.roomConfiguration?.get("RANGE") ?: ""
    }

    fun getResetLocale(): String {
        return locale.value?.globalVariables?.get("RESET") ?: ""
    }

    fun getUpdateLocale(): String {
        return locale.value?.projectManagement?.createProjectForm?.get("UPDATE") ?: ""
    }

    fun getFunctionsLocale(): String {
        return locale.value?.roomConfiguration?.get("function") ?: ""
    }

    fun getFramesLocale(): String {
        return locale.value?.roomConfiguration?.get("frames") ?: ""
    }

    fun getInstallationBoxesLocale(): String {
        return locale.value?.roomConfiguration?.get("box") ?: ""
    }

    fun getLabelsLocale(): String {
        return locale.value?.labelEditor?.get("LABLES") ?: ""
    }

    fun getSldLocale(): String {
        return locale.value?.documents?.sld ?: ""
    }

    fun getSwitchboardLocale(): String {
        return locale.value?.documents?.switchboard ?: ""
    }

    fun getElectricCircuitLocale(): String {
        return locale.value?.documents?.electricCircuitTable ?: ""
    }

    fun getControlReportLocale(): String {
        return locale.value?.documents?.controlReport ?: ""
    }

    fun getDocumentsLocale(): String {
        return locale.value?.projectConfiguration?.get("DOCUMENTS") ?: ""
    }

    fun getDeleteProductLocale(): String {
        return locale.value?.bom?.get("DELETE_BOM") ?: ""
    }

    fun getOKLocale(): String {
        // Like Discount, Cancel, Next and Previous, this keeps a visible English default because
        // an empty button caption would leave the control unlabeled.
        return locale.value?.roomConfiguration?.get("Ok") ?: "Ok"
    }

    fun getCancelLocale(): String {
        return locale.value?.globalVariables?.get("CANCEL") ?: "Cancel"
    }

    fun getNextLocale(): String {
        return locale.value?.roomConfiguration?.get("NEXT") ?: "Next"
    }

    fun getPreviousLocale(): String {
        return locale.value?.roomConfiguration?.get("PREVIOUS") ?: "Previous"
    }

    fun getEnterTheReferenceLocale(): String {
        return locale.value?.projectPlaceholder?.get("ENTER_THE_REFERENCE") ?: ""
    }

    fun getThermostatLocale(): String {
        return locale.value?.wiserDetailsPopup?.get("WISERDETAILS_POPUP_ADD_THERMOSTAT") ?: ""
    }

    fun getAddRoomLocale(): String {
        return locale.value?.roomConfiguration?.get("addRoom") ?: ""
    }

    /**
     * Unlike the other getters, the Wiser messages return null when the locale or key is absent,
     * so callers can tell "no text" apart from an empty label and skip showing it.
     */
    fun getWiserLightningSwitchInfoLocale(): String? {

        return locale.value?.wiserMessage?.get("WISER_LIGHTING_SWITCH")
    }


    fun getWiserSafetyControlLocale(): String? {

        return locale.value?.wiserMessage?.get("WISER_SAFETY_CONTROL")
    }

    fun getWiserComfortInfoLocale(): String? {

        // This key is read from dbNames rather than wiserMessage like the other Wiser info texts,
        // so moving it between sections changes what is shown.
        return locale.value?.dbNames?.wiserSelectionRoomConfig?.get("WISER_COMFORT_SWITCH")
    }

    fun getWiserShutterControlInfoLocale(): String? {

        return locale.value?.wiserMessage?.get("WISER_ROLLER_SHUTTER_CONTROL")

    }

    fun getWiserHeatingTypeInfoLocale(): String? {
        return locale.value?.wiserMessage?.get("WISER_HEATING_TYPE")
    }
}
