/*
 * Holds one document entry with its plain and HTML titles, visit URL, score and user query; Gson
 * maps the JSON keys "_routing" and "Score" onto routing and score.
 */
package com.se.module.sesearch.data.responses

import com.google.gson.annotations.SerializedName

data class Document(
    @SerializedName("_routing") val routing: String?,
    val visitUrl: String?,
    val titlePlain: String?,
    val documentReference: String?,
    val id: String?,
    @SerializedName("Score") val score: Double?,
    val titleHtml: String?,
    val userQuery: String?
)
