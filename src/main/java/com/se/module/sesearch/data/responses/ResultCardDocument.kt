/*
 * Holds one result card's nullable localized text, open link and category fields.
 */
package com.se.module.sesearch.data.responses

data class ResultCardDocument(
    val description: String?,
    val title: String?,
    val openUrl: String?,
    val f3Cat: String?,
    val f1Cat: String?,
    val f2Cat: String?,
    val doclocal: String?,

)
