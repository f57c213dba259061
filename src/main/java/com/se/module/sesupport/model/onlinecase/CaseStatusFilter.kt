/*
 * Status filter codes; SerializedName makes Gson read and write each code rather than the constant
 * name.
 */
package com.se.module.sesupport.model.onlinecase

import com.google.gson.annotations.SerializedName

enum class CaseStatusFilter(val value: String) {
    @SerializedName("01")
    MY_OPEN_CASES("01"),
    @SerializedName("02")
    MY_CASES_WITH_VALIDATION_REQUIRED("02"),
    @SerializedName("03")
    MY_CLOSED_CASES("03"),
    @SerializedName("04")
    ALL_MY_CASES("04"),
    /**
     * Codes from here on start with "1", the prefix CaseFilters.hasAllCasesStatus looks for.
     */
    @SerializedName("11")
    ALL_OPEN_CASES("11"),
    @SerializedName("12")
    ALL_CASES_WITH_VALIDATION_REQUIRED("12"),
    @SerializedName("13")
    ALL_CLOSED_CASES("13"),
    @SerializedName("14")
    ALL_CASES("14")
}
