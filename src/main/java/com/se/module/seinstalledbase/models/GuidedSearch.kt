/*
 * Bundles search, scope and locale into one guided search, with version defaulting to 0.
 */
package com.se.module.seinstalledbase.models

data class GuidedSearch(val search: Search, val scope: Scope, val locale: Locale, val version: Int = 0)
