/*
 * Carries a label image's Uri, file name, size in bytes and optional content type.
 */
package com.welvibex.torvaTro.base.model

import android.net.Uri

data class EasyLabelInfoImageFile(
    val uri: Uri,
    val fileName: String,
    val fileSize: Long,
    val contentType: String?
)
