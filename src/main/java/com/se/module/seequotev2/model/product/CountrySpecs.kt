/*
 * Holds one country's quote settings as a Kotlin data class read through Gson, including currency,
 * VAT, language, installation type ids, dwelling defaults, and that country's product specs and
 * availabilities.
 */
package com.se.module.seequotev2.model.product

import com.google.gson.annotations.SerializedName
import com.se.module.seequotev2.model.backendV2.NewSCWidgetSelectorSpec

/**
 * Only newSCWidgetSelectorSpec has an explicit Gson name, and it matches the property name; the
 * other properties map by their own names, so renaming any of them changes the JSON key.
 */
data class CountrySpecs(
    val countryAbbrevation: String,
    val countryCode: String,
    val countryName: String,
    val countrySpecId: Int,
    val currency: String,
    val dwellingDefaults: List<DwellingDefault>,
    val dwellingRoomAssociationSettings: List<DwellingRoomAssociationSetting>?,
    val fdProductScopeId: Int,
    val fdProductSpec: FdProductSpec?,
    val flushMountedInstallionId: Int,
    val hideInstallationType: Boolean,
    val isPriceListAvailable: Boolean,
    val languageCode: String,
    val notifications: Notifications?,
    val optionUnavailabilities: Any? = null,
    val productAvailabilities: List<ProductAvailabilities>?,
    val questionUnavailabilities: Any? = null,
    val showNfcBanner: Boolean,
    val surfaceMountedInstallionId: Int,
    val vat: Double,
    val wdProductScopeId: Int,
    val wdProductSpec: WdProductSpec,
    val questionGrouping: List<QuestionGrouping>? = null,
    val hubMaxCount: Int? = null,
    val hubMinCount: Int? = null,
    @SerializedName("newSCWidgetSelectorSpec")
    val newSCWidgetSelectorSpec: NewSCWidgetSelectorSpec? = null
)
