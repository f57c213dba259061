/*
 * Holds the data for one search result card: display text, image, links, a ResultCategory type and
 * document metadata, all as plain strings.
 */
package com.se.module.sesearch.domain.services.models

import com.se.module.sesearch.data.responses.ResultCategory

/**
 * Only the two purchase fields have defaults, false and an empty string, so callers may omit them;
 * every other value must be given.
 */
data class ResultCardModel(
    val productReference: String,
    val image: String?,
    val title: String,
    val openUrl: String,
    val description: String,
    val type: ResultCategory,
    val date: String,
    val docVersion: String,
    val docType: String,
    val docLocal: String,
    val docCategoryIcon: String,
    val isAvailableToBuy: Boolean = false,
    val buyOnlineUrl: String = "",

    )
