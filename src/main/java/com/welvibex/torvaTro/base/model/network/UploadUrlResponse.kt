/*
 * Pairs an upload URL with an id; both fields are required and non-null.
 */
package com.welvibex.torvaTro.base.model.network

data class UploadUrlResponse(
    val uploadUrl: String,
    val id: String
)
