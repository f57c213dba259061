/*
 * Carries a single purpose id string in a capitalised Id field.
 */
package com.welvibex.consentmanagement.models.request

data class PurposeId(
    val Id: String
)
