/*
 * Holds short two-letter string codes for the prospect, direct and indirect account types.
 */
package com.se.module.seopportunities.constants

object AccountType {
    const val PROSPECT = "PR"
    const val DIRECT = "DC"
    const val INDIRECT = "ID"
}
