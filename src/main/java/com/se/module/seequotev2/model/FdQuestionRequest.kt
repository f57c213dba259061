/*
 * Request body of dwelling answers and option selections; the annotation fixes dwellingSizeId's
 * JSON key as DwellingSizeId.
 */
package com.se.module.seequotev2.model

import com.google.gson.annotations.SerializedName
import com.se.module.seequotev2.model.quote.UserElectricalContextSelection

data class FdQuestionRequest(
    var isFD: Boolean,
    var isCommunicationBox: Boolean,
    @SerializedName("DwellingSizeId") var dwellingSizeId: Int,
    var userOptionSelections: List<UserElectricalContextSelection>
)
