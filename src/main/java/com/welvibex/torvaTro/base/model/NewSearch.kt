/*
 * Carries an ISO country and language pair as one immutable value.
 */
package com.welvibex.torvaTro.base.model

data class NewSearch (
    val isoCountry: String,
    val isoLanguage: String
)
