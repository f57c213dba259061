/*
 * Carries a request about additional BOM entries: a country code, an optional full entry list, the
 * id of the entry to update, an update type code, an optional new entry and a quantity.
 */
package com.se.module.seequotev2.model.backendV2

import com.google.gson.annotations.SerializedName

/**
 * deviceUpdateType and quantity are plain Ints with no range checks here, and either entry field
 * may be null.
 */
data class AdditionalBomReq(@SerializedName("countryCode")
                            var countryCode: String,
                            @SerializedName("additionalBomEntries")
                            var additionalBomEntries: List<AdditionalBomEntry>?,
                            @SerializedName("bomEntryIdToUpdate")
                            var bomEntryIdToUpdate: Int,
                            @SerializedName("deviceUpdateType")
                            var deviceUpdateType: Int,
                            @SerializedName("newBomEntry")
                            var newBomEntry: AdditionalBomEntry?,
                            @SerializedName("quantity")
                            var quantity: Int)
