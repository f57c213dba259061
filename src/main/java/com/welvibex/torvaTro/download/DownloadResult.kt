/*
 * Pairs a DownloadManager status code with an optional message.
 */
package com.welvibex.torvaTro.download

import android.app.DownloadManager

data class DownloadResult(
    val status: Int,
    val message: String? = null
) {

    /**
     * Names the five DownloadManager statuses, for example STATUS_FAILED for 16, and falls back to
     * the bare number for any other code.
     */
    fun stringStatus() = when(status) {
        DownloadManager.STATUS_PENDING -> "STATUS_PENDING"
        DownloadManager.STATUS_RUNNING -> "STATUS_RUNNING"
        DownloadManager.STATUS_PAUSED -> "STATUS_PAUSED"
        DownloadManager.STATUS_SUCCESSFUL -> "STATUS_SUCCESSFUL"
        DownloadManager.STATUS_FAILED -> "STATUS_FAILED"
        else -> this.status.toString()
    }
}
