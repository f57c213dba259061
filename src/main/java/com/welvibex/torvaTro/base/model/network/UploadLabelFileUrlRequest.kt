/*
 * Holds the same fields as the cart upload request, plus a label id, with source defaulting to
 * "user".
 */
package com.welvibex.torvaTro.base.model.network

data class UploadLabelFileUrlRequest(
    val fileName: String,
    val labelId: String,
    val projectId: String,
    val size: Long,
    val source: String = "user"
)
