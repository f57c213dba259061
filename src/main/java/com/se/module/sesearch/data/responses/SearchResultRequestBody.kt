/*
 * Request body carrying BaseBody query fields plus an optional list of filters.
 */
package com.se.module.sesearch.data.responses

data class SearchResultRequestBody(
  override val searcher: String?,
  override val country: String?,
  override val language: String?,
  override val term: String?,
  val filters: List<Filters>?,
) : BaseBody
