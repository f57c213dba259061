/*
 * Wraps a search response: context strings plus documents kept as untyped maps, read by key name.
 */
package com.se.module.sesupport.model.faq.apimodel

import com.google.gson.annotations.SerializedName

data class FaqSearchAPIResponseApiModel(
    @SerializedName("searcher") val searcher: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("language") val language: String?,
    @SerializedName("documents") val documents: List<Map<String, Any?>>?
)
