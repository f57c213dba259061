/*
 * Holds six nullable values, all defaulting to null, with only filename changeable later.
 */
package com.welvibex.torvaTro.base.model

data class ResponseFileDownload(
    val description: String? = null,
    var filename: String? = null,
    val open: Boolean? = null,
    val readable: Boolean? = null,
    val uri: String? = null,
    val url: String? = null
)
