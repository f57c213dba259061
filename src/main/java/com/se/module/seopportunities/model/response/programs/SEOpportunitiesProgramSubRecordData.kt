/*
 * Wraps one program sub-record's field data under the "fieldData" key. A missing key leaves an
 * empty default instance rather than null.
 */
package com.se.module.seopportunities.model.response.programs

import com.google.gson.annotations.SerializedName

data class SEOpportunitiesProgramSubRecordData(
    @SerializedName("fieldData") val fieldData: SEOpportunitiesProgramSubFieldData? = SEOpportunitiesProgramSubFieldData()
)
