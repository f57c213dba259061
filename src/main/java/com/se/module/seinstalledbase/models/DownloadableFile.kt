/*
 * Contract for a downloadable file: its Uri, optional id, name and extension forms, icon, optional
 * content type, and a hook that sets a download-status icon by drawable id.
 */
package com.se.module.seinstalledbase.models

import android.net.Uri

interface DownloadableFile {
    val fileUrl: Uri
    val fileId: String?
    val fileName: String
    val fileIcon: Int
    val fileExtension: String
    val fileExtensionWithDot: String
    val fileContentType: String?
    val fileNameWithExtension: String
    fun setFileDownloadStatusIcon(drawableId: Int)
}
