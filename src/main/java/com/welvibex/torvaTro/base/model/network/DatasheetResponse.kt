/*
 * Presents a datasheet url string as a DocumentFile whose uri comes from it.
 */
package com.welvibex.torvaTro.base.model.network

import android.net.Uri
import com.welvibex.torvaTro.base.model.DocumentFile

data class DatasheetResponse(
    val url: String,
) : DocumentFile() {

    override val uri: Uri
        get() = Uri.parse(url)

    /**
     * True only when both url and the inherited filename contain non-whitespace characters.
     */
    fun isAvailable() = url.isNotBlank() && filename.isNotBlank()

}
