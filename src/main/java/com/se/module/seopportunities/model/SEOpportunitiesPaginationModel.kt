/*
 * Pagination metadata that Gson maps from the keys pageNumber, endIndex, startIndex and
 * totalRecords. Every field is nullable and mutable, so any key absent from the JSON leaves its
 * field null.
 */
package com.se.module.seopportunities.model

import com.google.gson.annotations.SerializedName

data class SEOpportunitiesPaginationModel(

    @SerializedName("pageNumber"      ) var pageNumber      : Int? = null,
    @SerializedName("endIndex"        ) var endIndex        : Int? = null,
    @SerializedName("startIndex"      ) var startIndex      : Int? = null,
    @SerializedName("totalRecords"    ) var totalRecords    : Int? = null

)
