/*
 * Pairs a DownloadManager status code with an optional message and can turn the code into a
 * readable name.
 */
package com.se.module.seinstalledbase.models

import android.app.DownloadManager

data class DownloadableFileStatus(
    val status: Int,
    val message: String? = null
) {
    /**
     * Maps the five DownloadManager status constants to their names; any other code falls back to
     * its decimal text, so 3 becomes "3".
     */
    fun statusInStr(): String {
        return when (status) {
            DownloadManager.STATUS_PAUSED -> "STATUS_PAUSED"
            DownloadManager.STATUS_PENDING -> "STATUS_PENDING"
            DownloadManager.STATUS_RUNNING -> "STATUS_RUNNING"
            DownloadManager.STATUS_SUCCESSFUL -> "STATUS_SUCCESSFUL"
            DownloadManager.STATUS_FAILED -> "STATUS_FAILED"
            else -> "$status"
        }
    }
}
