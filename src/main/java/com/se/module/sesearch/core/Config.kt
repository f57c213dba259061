/*
 * Versioned relative paths for universal-search suggestions and full search requests.
 */
package com.se.module.sesearch.core

internal const val POST_SUGGESTIONS_END_POINT = "/v1/reference-data/universal-search/suggestions"
internal const val POST_SEARCH_END_POINT = "/v1/reference-data/universal-search/search"
