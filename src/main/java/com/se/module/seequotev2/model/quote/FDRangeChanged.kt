/*
 * Carries one changed FD range id, which is null until set.
 */
package com.se.module.seequotev2.model.quote

import com.google.gson.annotations.SerializedName

data class FDRangeChanged(
    @SerializedName("FDRangeId")
    var fdRangeId: Int? = null
)
