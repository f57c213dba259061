/*
 * Handles the system download-complete broadcast for downloads this module started. The file name
 * stored under the download id by SEInstalledBaseFileDownloader.startDownloadingFile is read back,
 * and the DownloadManager row gives the status and local URI. A successful temp file is then
 * renamed into the "CC" directory under that name. Finally, the status and id are passed on
 * through a LocalBroadcastManager broadcast. Ids with no stored name are ignored, so the name must
 * be recorded before the download finishes.
 */
package com.se.module.seinstalledbase.receivers

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.se.module.seinstalledbase.helpers.SEInstalledBaseLog
import com.se.module.semodulemanager.storage.SEPersistentData
import java.io.File

class FileDownloadBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.contentEquals(action ?: "")) {
            var filePath: String?
            var downloadManagerStatusId: Int? = null
            // A missing extra yields 0, which is then looked up like any other id.
            val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)
            val query: DownloadManager.Query = DownloadManager.Query().setFilterById(downloadId)
            val fileName = SEPersistentData.getString(
                context,
                "installedbase_download",
                downloadId.toString(),
                null
            )
            // Downloads without a stored name get no rename and no relay broadcast.
            if (fileName != null) {
                val downloadManager: DownloadManager =
                    (context.getSystemService(Context.DOWNLOAD_SERVICE))  as DownloadManager
                val cursor = downloadManager.query(query)
                if (cursor != null && cursor.moveToFirst()) {
                    downloadManagerStatusId =
                        cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    filePath = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                } else {
                    filePath = null
                }
                cursor?.close()
                val path = filePath?.let { Uri.parse(it).path }
                if (filePath != null && path != null) {
                    // Only a successful download is moved; a failed download or a missing row
                    // still reaches the relay broadcast below.
                    if (downloadManagerStatusId != null && downloadManagerStatusId == DownloadManager.STATUS_SUCCESSFUL) {
                        val file = File(path)
                        // Picks the same "CC" location the downloader used for this SDK level, so
                        // the rename only drops the temp suffix: report.pdf.schdownload becomes
                        // report.pdf.
                        val destFile = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            File(context.getExternalFilesDir("CC")!!.absolutePath, fileName)
                        } else {
                            File(Environment.getExternalStoragePublicDirectory("CC"), fileName)
                        }
                        moveFileToDestPath(context, file, destFile, downloadManager, downloadId)
                    }
                }

                val localBroadcastManager = LocalBroadcastManager.getInstance(context)
                val downloadCompletedIntent = Intent("com.se.module.seinstalledbase.download.ACTION_DOWNLOAD_FILE_COMPLETED")
                // The status is null when the query returned no row, so listeners may receive no
                // status value.
                downloadCompletedIntent.putExtra("EXTRA_DOWNLOAD_MANAGER_STATUS", downloadManagerStatusId)
                downloadCompletedIntent.putExtra("EXTRA_DOWNLOAD_ID", downloadId)
                localBroadcastManager.sendBroadcast(downloadCompletedIntent)
            }
        }
    }

    private fun moveFileToDestPath(
        context: Context,
        file: File,
        destFile: File,
        downloadManager: DownloadManager,
        downloadId: Long
    ) {
        /**
         * Move the downloaded file to app directory and remove the file from temp download dir
         */
        if (file.renameTo(destFile)) {
            // Cleanup runs only after a successful rename; if the rename fails, the download entry
            // and its stored name are both kept.
            downloadManager.remove(downloadId)
            SEPersistentData.remove(
                context, "installedbase_download", downloadId.toString()
            )
        } else {
            SEInstalledBaseLog.error("Document", "Failed to move the temp download file to app directory")
        }
    }
}
