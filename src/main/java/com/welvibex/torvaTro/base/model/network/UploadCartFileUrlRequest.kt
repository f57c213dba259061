/*
 * Holds a file name, project id and size for requesting a cart file upload URL, with source
 * defaulting to "user".
 */
package com.welvibex.torvaTro.base.model.network

data class UploadCartFileUrlRequest(
    val fileName: String,
    val projectId: String,
    val size: Long,
    val source: String = "user"
)
