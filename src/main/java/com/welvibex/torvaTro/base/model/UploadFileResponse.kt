/*
 * Upload result with code, message and file name; task id and status default to empty strings.
 */
package com.welvibex.torvaTro.base.model

data class UploadFileResponse(
    val code: String?,
    val message: String?,
    val uploadedFilename: String?,
    val taskId: String? = "",
    val taskStatus: String? = ""
)
