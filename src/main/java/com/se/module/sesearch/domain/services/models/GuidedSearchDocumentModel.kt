/*
 * One search result with its category and link; the history flag and both positions are mutable
 * and default to false and zero.
 */
package com.se.module.sesearch.domain.services.models

import com.se.module.sesearch.data.responses.ResultCategory

data class GuidedSearchDocumentModel(
    val type: ResultCategory,
    val id: String,
    val title: String,
    val documentUrl: String,
    var isFromHistory: Boolean = false,
    var positionInSection: Int = 0,
    var positionInQuickLinkList : Int = 0
)
