/*
 * Holds localized labels for document screens, read by Gson from JSON whose keys are set by each
 * SerializedName annotation, so the JSON keys differ from the Kotlin property names.
 */
package com.se.module.seequotev2.model.locale

import com.google.gson.annotations.SerializedName

import java.util.HashMap

/**
 * The two map fields are nullable and hold grouped sub-labels. Gson fills fields by reflection, so
 * an absent key can leave even a non-null String field null at runtime.
 */
data class Documents(
    @SerializedName("DESCRIPTION")
    val description: String,
    @SerializedName("Wiser_Product_Description")
    val wiserProductDescription: String,
    @SerializedName("DOC_TITLE")
    val docTitle: String,
    @SerializedName("SELECT_PRODUCTS")
    val selectProducts: String,
    @SerializedName("EXL_VAT")
    val exlVat: String,
    @SerializedName("SLD")
    val sld: String,
    @SerializedName("SWITCHBOARD")
    val switchboard: String,
    @SerializedName("DeclarationOfConformity")
    val declarationOfConformity: HashMap<String, String>?,
    @SerializedName("Electric_Circuit_Table")
    val electricCircuitTable: String,
    @SerializedName("CONTROL_REPORT")
    val controlReport: String,
    @SerializedName("ADD_FUNCTION_FAILURE_EQUOTE")
    val addFunctionFailureEQuote: String,
    @SerializedName("CREATE_SOC_FORM")
    val createSocForm: HashMap<String, String>?
)
