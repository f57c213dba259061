/*
 * Holds a file value and its MIME type, both nullable, from a download response.
 */
package com.welvibex.torvaTro.base.model

data class DownLoadFileResponse(val file : String?,
                                val mimeType : String?
)
