/*
 * Downloads nothing: startDownloadingFile returns the current time in milliseconds as the id, and
 * getFileDownloadStatus reports STATUS_SUCCESSFUL with no reason for any id.
 */
package com.se.module.seinstalledbase.services.download

import android.app.DownloadManager
import android.content.Context
import com.se.module.seinstalledbase.models.DownloadableFileStatus
import okhttp3.HttpUrl

class MockSEInstalledBaseFileDownloader(val context: Context) :
    ISEInstalledBaseFileDownloader {
    override fun startDownloadingFile(httpUrl: HttpUrl): Long? {
        return System.currentTimeMillis()
    }

    override fun getFileDownloadStatus(downloadManager: DownloadManager?,id: Long): DownloadableFileStatus {
        return DownloadableFileStatus(DownloadManager.STATUS_SUCCESSFUL)
    }
}
