/*
 * Carries only an optional id, which is null unless given.
 */
package com.welvibex.torvaTro.base.model

data class ConfigurationFile(
    val id: String? = null,
)
