/*
 * Implements IFileDownloadRepository by passing each request straight to the injected
 * ISEInstalledBaseFileDownloader, adding no logic of its own.
 */
package com.se.module.seinstalledbase.networks.repositories

import com.se.module.seinstalledbase.services.download.ISEInstalledBaseFileDownloader
import okhttp3.HttpUrl

internal class FileDownloadRepository(private val seInstalledBaseFileDownloader: ISEInstalledBaseFileDownloader) :
    IFileDownloadRepository {

    /**
     * Returns the downloader's Long? unchanged, including null.
     */
    override suspend fun downloadFile(httpUrl: HttpUrl): Long? {
        return seInstalledBaseFileDownloader.startDownloadingFile(httpUrl)
    }
}
