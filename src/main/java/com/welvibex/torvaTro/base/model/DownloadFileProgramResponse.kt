/*
 * Carries the same two nullable fields as DownLoadFileResponse, declared with the MIME type first.
 */
package com.welvibex.torvaTro.base.model

data class DownloadFileProgramResponse(val mimeType: String?,
                                       val file: String?)
