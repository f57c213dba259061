/*
 * Groups five immutable strings into one value that can be passed as a Serializable.
 */
package com.welvibex.torvaTro.base.model

import java.io.Serializable

data class SFMCConfig(
    val senderId: String,
    val applicationId: String,
    val accessToken: String,
    val marketingCloudServerUrl: String,
    val messageId: String
) : Serializable
