/*
 * Image upload reply pairing a message with a ConfigurationFile; neither field may be null.
 */
package com.welvibex.torvaTro.base.model

data class UploadImageResponse(
    val message: String,
    val configurationFile: ConfigurationFile
)
