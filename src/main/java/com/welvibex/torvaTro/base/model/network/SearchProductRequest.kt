/*
 * Product search request whose city name is optional and defaults to null.
 */
package com.welvibex.torvaTro.base.model.network

data class SearchProductRequest(val q: String, val eshopCityName: String? = null)
