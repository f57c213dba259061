/*
 * Declares the Gson-mapped shape of one FAQ article's details as the API returns it. The
 * SerializedName keys mix casings, such as LastPublishedDate beside firstpublisheddate, and each
 * must match the JSON key exactly, so a property is renamed in Kotlin without touching its
 * annotation.
 */
package com.se.module.sesupport.model.faq.apimodel

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key absent from the response can arrive as null. Countries,
 * products and keywords come as single strings, while translated and contentDocumentLinks are
 * lists.
 */
data class FaqDetailsApiModel (
    @SerializedName(value="views")
    val views: Int?,
    @SerializedName(value="articleId")
    val articleId: String?,
    @SerializedName(value="LastPublishedDate")
    val lastPublishedDate: String?,
    @SerializedName(value="firstpublisheddate")
    val firstpublisheddate: String?,
    @SerializedName(value="answer")
    val answer: String?,
    @SerializedName(value="FAQLanguage")
    val faqLanguage: String?,
    @SerializedName(value="Countries")
    val countries: String?,
    @SerializedName(value="Title")
    val title: String?,
    @SerializedName(value="ContentDocumentLinks")
    val contentDocumentLinks: List<ContentDocumentLink>?,
    @SerializedName(value="products")
    val products: String?,
    @SerializedName(value="keywords")
    val keywords: String?,
    @SerializedName(value="translated")
    val translated: List<String>?,
    @SerializedName(value="isMaster")
    val isMaster: Boolean?,
    @SerializedName(value="video")
    val video: Boolean?,
    @SerializedName(value="customerSupportJourney")
    val customerSupportJourney: String?,
    @SerializedName(value="persona")
    val persona: String?,
    @SerializedName(value="ispublic")
    val isPublic: Boolean?
)
