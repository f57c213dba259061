/*
 * Request body for an FAQ search, in which Gson writes each property under the JSON key of the
 * same name, carrying searcher, country, language, search term, pagination and facet options.
 */
package com.se.module.sesupport.model.faq.apimodel

import com.google.gson.annotations.SerializedName

data class FaqSearchRequest(
    @SerializedName("searcher")
    val searcher: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("language")
    val language: String,
    @SerializedName("term")
    val term: String,
    @SerializedName("pagination")
    val pagination: FaqPagination,
    @SerializedName("facetsOptions")
    val facetsOptions: FacetsOptions
)
