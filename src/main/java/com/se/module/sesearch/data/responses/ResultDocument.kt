/*
 * One search hit with nullable metadata; its card text sits in localizedResult.
 */
package com.se.module.sesearch.data.responses

data class ResultDocument(
    val id: String?,
    val image: String?,
    val localeDate: String?,
    val source: String?,
    val publishDate: String?,
    val localizedResult: ResultCardDocument?,
    val date: String?,
    val version: String?
)
