/*
 * Differs from Configurations in two ways: its times may be null, and its states and files are
 * plain strings.
 */
package com.welvibex.torvaTro.base.model

data class ConfigurationsRes(
    val id: String,
    val ownerId: String,
    val dateCreated: Long? = null,
    val dateUpdated: Long? = null,
    val states: List<String>,
    val files: List<String>
)
