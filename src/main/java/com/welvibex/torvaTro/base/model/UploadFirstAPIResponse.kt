/*
 * Upload descriptor with a required id plus nullable MIME type, file name and upload URL.
 */
package com.welvibex.torvaTro.base.model

data class UploadFirstAPIResponse(
    val id: String,
    val mimeType: String?,
    val fileName: String?,
    val uploadUrl: String?,
)
