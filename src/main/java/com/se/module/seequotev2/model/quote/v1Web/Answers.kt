/*
 * Holds a flat set of string answers keyed by short uppercase codes, for reading from and writing
 * to JSON with Gson. Each property's @SerializedName fixes its JSON key, so renaming a Kotlin
 * property leaves the JSON unchanged, while editing an annotation string changes which key is read
 * and written. Every field is a mutable String, so callers can fill in or edit answers after
 * construction.
 */
package com.se.module.seequotev2.model.quote.v1Web

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter defaults to "", so Kotlin also emits a no-argument constructor that
 * Gson can use, and a key absent from the JSON leaves its property as "". As a data class, its
 * equals, hashCode and copy cover all the properties, so two instances are equal only when every
 * answer matches.
 */
data class Answers(
    @SerializedName("ACCACRJ45")
    var aCCACRJ45: String = "",
    @SerializedName("ACCAFO")
    var aCCAFO: String = "",
    @SerializedName("ACCCD")
    var aCCCD: String = "",
    @SerializedName("ACCRI")
    var aCCRI: String = "",
    @SerializedName("BPC")
    var bPC: String = "",
    @SerializedName("CDC")
    var cDC: String = "",
    @SerializedName("CPC")
    var cPC: String = "",
    @SerializedName("DDD")
    var dDD: String = "",
    @SerializedName("FRENCH_HEADER_1")
    var fRENCHHEADER1: String = "",
    @SerializedName("FRENCH_HEADER_2")
    var fRENCHHEADER2: String = "",
    @SerializedName("FRENCH_HEADER_3")
    var fRENCHHEADER3: String = "",
    @SerializedName("FRENCH_HEADER_4")
    var fRENCHHEADER4: String = "",
    @SerializedName("FRENCH_WISER_HEADER_1")
    var fRENCHWISERHEADER1: String = "",
    @SerializedName("HCWSR")
    var hCWSR: String = "",
    @SerializedName("LCWSR")
    var lCWSR: String = "",
    @SerializedName("MCG")
    var mCG: String = "",
    @SerializedName("MIP")
    var mIP: String = "",
    @SerializedName("MJP")
    var mJP: String = "",
    @SerializedName("NDD")
    var nDD: String = "",
    @SerializedName("PCPD")
    var pCPD: String = "",
    @SerializedName("PDB")
    var pDB: String = "",
    @SerializedName("POS")
    var pOS: String = "",
    @SerializedName("PPC")
    var pPC: String = "",
    @SerializedName("PRF")
    var pRF: String = "",
    @SerializedName("PRPD")
    var pRPD: String = "",
    @SerializedName("PS")
    var pS: String = "",
    @SerializedName("RADTP")
    var rADTP: String = "",
    @SerializedName("SA")
    var sA: String = "",
    @SerializedName("SCWSR")
    var sCWSR: String = "",
    @SerializedName("SLNG")
    var sLNG: String = "",
    @SerializedName("SLP")
    var sLP: String = "",
    @SerializedName("SMHMSL")
    var sMHMSL: String = "",
    @SerializedName("SS")
    var sS: String = "",
    @SerializedName("SWL")
    var sWL: String = "",
    @SerializedName("TDC")
    var tDC: String = "",
    @SerializedName("TDL")
    var tDL: String = "",
    @SerializedName("TDR")
    var tDR: String = "",
    @SerializedName("TELEVISION")
    var tELEVISION: String = "",
    @SerializedName("TS")
    var tS: String = "",
    @SerializedName("VMC")
    var vMC: String = "",
    @SerializedName("VRS")
    var vRS: String = ""
)
