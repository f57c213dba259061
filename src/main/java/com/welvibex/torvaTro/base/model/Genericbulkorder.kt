/*
 * Holds a bulk order together with its country and sub-program codes.
 */
package com.welvibex.torvaTro.base.model

data class Genericbulkorder(
    val countryCode: String?,
    val order: Order?,
    val subProgramCode: String?
)
