/*
 * Holds two integer ids that Gson reads and writes under the JSON keys rId and eId.
 */
package com.se.module.seequotev2.model.backendV2

import com.google.gson.annotations.SerializedName

data class DefaultEnclosure(
    @SerializedName("rId")
    var rId: Int,
    @SerializedName("eId")
    var eId: Int
)
