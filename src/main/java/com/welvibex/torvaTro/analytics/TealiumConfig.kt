/*
 * Serializable holder of Tealium account, profile and data source, read from a Bundle or Intent.
 */
package com.welvibex.torvaTro.analytics

import java.io.Serializable

data class TealiumConfig(
    val accountName: String,
    val profileName: String,
    val dataSourceId: String
) : Serializable
