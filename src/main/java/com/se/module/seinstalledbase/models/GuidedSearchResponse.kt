/*
 * Gson maps the JSON key guidedSearchResponse onto the guidedSearch property, which holds the
 * inner result.
 */
package com.se.module.seinstalledbase.models

import com.google.gson.annotations.SerializedName

data class GuidedSearchResponse(
    @SerializedName("guidedSearchResponse") val guidedSearch: GuidedSearchResponseInternal
)
