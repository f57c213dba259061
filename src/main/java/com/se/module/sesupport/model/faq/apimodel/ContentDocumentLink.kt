/*
 * Gson-mapped link with a title and a URL, either of which may be null.
 */
package com.se.module.sesupport.model.faq.apimodel

import com.google.gson.annotations.SerializedName

data class ContentDocumentLink(
    @SerializedName("title")
    val title: String?,
    @SerializedName("url")
    val url: String?
)
