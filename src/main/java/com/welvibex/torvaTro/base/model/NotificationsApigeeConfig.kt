/*
 * Serializable holder of url, client and secret strings.
 */
package com.welvibex.torvaTro.base.model

import java.io.Serializable

data class NotificationsApigeeConfig(
    val url: String,
    val client: String,
    val secret: String
): Serializable
