/*
 * Wraps a quote's labour entries as a Gson-mapped list of Detail records.
 */
package com.se.module.seequotev2.model.quote.v1Web

import com.google.gson.annotations.SerializedName

data class Labour(
    @SerializedName("details") var details: List<Detail> = listOf()
)
