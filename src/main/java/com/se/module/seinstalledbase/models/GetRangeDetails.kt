/*
 * Range-detail request keyed by a numeric range id, plus scope and locale.
 */
package com.se.module.seinstalledbase.models

data class GetRangeDetails(
    val rangeId: Int = 0,
    val scope: Scope,
    val locale: Locale
){
    /**
     * A null or non-numeric id such as "12a" becomes 0.
     */
    constructor(rangeId: String?, scope: Scope, locale: Locale) : this(
        rangeId?.toIntOrNull() ?: 0,
        scope,
        locale
    )
}
