/*
 * Says whether facets are fetched and, optionally, which FacetType kinds; fetchList defaults to
 * null.
 */
package com.se.module.sesupport.model.faq.apimodel

import com.google.gson.annotations.SerializedName

data class FacetsOptions(
    @SerializedName("fetch")
    val fetch: Boolean,
    @SerializedName("fetchList")
    val fetchList: List<FacetType>? = null
)
