/*
 * Defines how to start a download, which returns its id or null, and how to read a download's
 * status by id.
 */
package com.se.module.seinstalledbase.services.download

import android.app.DownloadManager
import com.se.module.seinstalledbase.models.DownloadableFileStatus
import okhttp3.HttpUrl

interface ISEInstalledBaseFileDownloader {
    fun startDownloadingFile(httpUrl: HttpUrl): Long?
    fun getFileDownloadStatus(downloadManager: DownloadManager?, id: Long): DownloadableFileStatus?
}
