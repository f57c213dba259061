/*
 * Holds one popular FAQ entry as Gson reads it, with JSON keys matched case by case.
 */
package com.se.module.sesupport.model.faq.apimodel

import com.google.gson.annotations.SerializedName

/**
 * All seven properties are nullable, so callers must handle a missing score or title.
 */
data class FaqPopularItemApiModel(
    @SerializedName("Title") val title: String?,
    @SerializedName("UrlName") val urlName: String?,
    @SerializedName("LastModifiedDate") val lastModifiedDate: String?,
    @SerializedName("products") val products: String?,
    @SerializedName("score") val score: Double?,
    @SerializedName("firstpublisheddate") val firstPublishedDate: String?,
    @SerializedName("answer") val answer: String?
)
