/*
 * Carries a limit and offset pair, both required non-null integers.
 */
package com.se.module.sesupport.model.faq.apimodel

import com.google.gson.annotations.SerializedName

data class FaqPagination(
    @SerializedName("limit")
    val limit: Int,

    @SerializedName("offset")
    val offset: Int
)
