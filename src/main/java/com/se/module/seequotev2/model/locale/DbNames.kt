/*
 * Holds localized text for a quote module, grouped into one string-to-string map per category such
 * as dwelling types, questions, options and product ranges. Gson fills it from JSON, and each
 * category is a top-level JSON object whose members become map entries.
 */
package com.se.module.seequotev2.model.locale

import com.google.gson.annotations.SerializedName
import java.util.HashMap

/**
 * Annotated properties read JSON keys spelled differently from their names, for example
 * "fdoptions" into fdOptions. The rest match their property names exactly, case included. Gson
 * sets fields without calling this constructor, so a missing category leaves its property null.
 */
data class DbNames(
    @SerializedName("additional_bom_category") val additionalBomCategory: HashMap<String, String>,
    @SerializedName("applicationgroups") val applicationGroups: HashMap<String, String>,
    val communication: HashMap<String, String>,
    val dwellingSize: HashMap<String, String>,
    val dwellingType: HashMap<String, String>,
    @SerializedName("dwellinginstallationcategories") val dwellingInstallationCategories: HashMap<String, String>,
    @SerializedName("dwellingroomtype") val dwellingRoomType: HashMap<String, String>,
    val fdManualQuestions: HashMap<String, String>,
    @SerializedName("fdoptions") val fdOptions: HashMap<String, String>,
    @SerializedName("fdquestions") val fdQuestions: HashMap<String, String>,
    val frameRangeNames: HashMap<String, String>,
    @SerializedName("heating_Type_selection") val heatingTypeSelection: HashMap<String, String>,
    val housingColors: HashMap<String, String>,
    val installationType: HashMap<String, String>,
    @SerializedName("prewiredOffers") val preWiredOffers: HashMap<String, String>,
    val productRange: HashMap<String, String>,
    @SerializedName("questioncategories") val questionCategories: HashMap<String, String>,
    @SerializedName("vdioptions") val vdiOptions: HashMap<String, String>,
    val wiser: HashMap<String, String>,
    @SerializedName("wiser_PopUps") val wiserPopups: HashMap<String, String>,
    @SerializedName("wiser_selection") val wiserSelection: HashMap<String, String>,
    @SerializedName("wiser_selection_RoomConfig") val wiserSelectionRoomConfig: HashMap<String, String>
)
