/*
 * Wraps a nullable list of field and value search criteria.
 */
package com.se.module.seinstalledbase.models

data class Search(
    val searchBean: List<SearchBeanItem>?
)
