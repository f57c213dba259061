/*
 * Immutable value holding a download URL, a file name and a Long size.
 */
package com.telbelia

data class FileDownloadInfo(
    val downloadUrl: String, val fileName: String, val size: Long
)
