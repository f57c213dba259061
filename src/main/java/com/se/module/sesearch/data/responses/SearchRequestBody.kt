/*
 * Grouped-search request body: BaseBody query fields plus per-group limit, group options, optional
 * version.
 */
package com.se.module.sesearch.data.responses

data class SearchRequestBody(
    override val searcher: String?,
    override val country: String?,
    override val language: String?,
    override val term: String?,
    val limitPerGroup: Int?,
    val groupOptions: List<Groups>?,
    val version: Int? = null,
) : BaseBody
