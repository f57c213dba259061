/*
 * Stands in for the file download repository without a real server response. An HTTPS URL that
 * also passes URLUtil.isValidUrl goes to the injected downloader, whose id is returned. Any other
 * URL logs a network error and returns null. When an id exists, a coroutine in a new IO scope
 * sends a local broadcast 6 seconds later carrying a success status and that id, which lets
 * listeners for the completed-download action react as if the file had finished.
 */
package com.se.module.seinstalledbase.networks.repositories.mock

import android.app.DownloadManager
import android.content.Intent
import android.webkit.URLUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.se.module.seinstalledbase.SEInstalledBaseModule
import com.se.module.seinstalledbase.networks.repositories.IFileDownloadRepository
import com.se.module.seinstalledbase.services.download.ISEInstalledBaseFileDownloader
import com.se.module.semodulemanager.bus.message.log.SEBusLog
import com.se.module.semodulemanager.model.SEModule
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.HttpUrl

internal class MockFileDownloadRepository(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val seInstalledBaseFileDownloader: ISEInstalledBaseFileDownloader,
    private val localBroadcastManager: LocalBroadcastManager
) : IFileDownloadRepository {

    override suspend fun downloadFile(
        url: HttpUrl
    ): Long? {
        SEBusLog.logDebug(
            "SEInstalledBaseOkHttpClientMock",
            "[Request] GET: ${url.toUrl()}",
            SEInstalledBaseModule.getInstance() as SEModule
        )

        val isValidUrl = URLUtil.isValidUrl(url.toUrl().toString())
        var downloadId: Long? = null
        if (url.isHttps && isValidUrl) {
            SEBusLog.logInfo(
                "SEInstalledBaseOkHttpClientMock",
                "[Response] 200",
                SEInstalledBaseModule.getInstance() as SEModule
            )
            // The id comes from the real downloader, so the later broadcast refers to a download
            // that was actually started.
            downloadId = seInstalledBaseFileDownloader.startDownloadingFile(url)
        } else {
            SEBusLog.logInfo(
                "SEInstalledBaseOkHttpClientMock",
                "[Response] Network I/O error",
                SEInstalledBaseModule.getInstance() as SEModule
            )
        }

        // simulate the download completing after a while
        if (downloadId != null) CoroutineScope(Dispatchers.IO).launch {
            // The completion broadcast goes out 6 seconds later, and only when a download started.
            delay(6000)

            // The action string and the two extra keys are what receivers match on, so they must
            // stay in step with whoever listens for completion.
            localBroadcastManager.sendBroadcast(
                Intent("com.se.module.seinstalledbase.download.ACTION_DOWNLOAD_FILE_COMPLETED").apply {
                    putExtra("EXTRA_DOWNLOAD_MANAGER_STATUS", DownloadManager.STATUS_SUCCESSFUL)
                    putExtra("EXTRA_DOWNLOAD_ID", downloadId)
                }
            )
        }

        // The id is returned right away, before the broadcast. The launched coroutine is not tied
        // to the caller's scope, so cancelling the caller does not stop the broadcast.
        return downloadId
    }

}
