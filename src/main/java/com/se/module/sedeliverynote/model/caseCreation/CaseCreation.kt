/*
 * Gson model wrapping the caseCategories list, which defaults to empty, not null.
 */
package com.se.module.sedeliverynote.model.caseCreation

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class CaseCreation(
    @SerializedName("caseCategories")
    var caseCategories: ArrayList<CaseCategories> = arrayListOf()
)
