/*
 * Holds one GuidedSearch as its only field, adding a nesting level around it.
 */
package com.se.module.seinstalledbase.models

data class GuidedSearchRequest(val guidedSearch: GuidedSearch)
