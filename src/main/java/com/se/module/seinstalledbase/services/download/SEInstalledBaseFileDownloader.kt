/*
 * Enqueues file downloads with the Android DownloadManager and reports their state.
 * startDownloadingFile saves the file as "<name>.schdownload" under a "CC" directory. It then
 * records id to name in SEPersistentData under "installedbase_download", where
 * FileDownloadBroadcastReceiver looks it up on completion to rename the file.
 * getFileDownloadStatus queries the DownloadManager it is given by id and turns the status and
 * reason columns into a DownloadableFileStatus.
 */
package com.se.module.seinstalledbase.services.download

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.widget.Toast
import com.se.module.seinstalledbase.models.DownloadableFileStatus
import com.se.module.seinstalledbase.utils.getFileName
import com.se.module.semodulemanager.storage.SEPersistentData
import okhttp3.HttpUrl

class SEInstalledBaseFileDownloader(val context: Context) :
    ISEInstalledBaseFileDownloader {
    /**
     * Used only for enqueueing; status queries go through the manager passed to
     * getFileDownloadStatus.
     */
    private val downloadManager =
        context.getSystemService(DownloadManager::class.java)

    override fun startDownloadingFile(httpUrl: HttpUrl): Long? {
        val uri = Uri.parse(httpUrl.toUrl().toString())
        // The real name is used for the notification title and the stored record, while the file
        // on disk carries the temp suffix until the receiver renames it.
        val fileName = uri.getFileName(context)
        val tempFileName =
            "${fileName}.schdownload"

        val downloadManagerRequest: DownloadManager.Request = DownloadManager.Request(uri)
        downloadManagerRequest.setTitle(fileName)
        // The download may run over either Wi-Fi or mobile data.
        downloadManagerRequest.setAllowedNetworkTypes(
            DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE
        )
        downloadManagerRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

        try {
            // This branch must match the receiver's destination choice for the same SDK level, or
            // the rename after completion will not find the file.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                downloadManagerRequest.setDestinationInExternalFilesDir(
                    context,
                    "CC",
                    tempFileName
                )
            } else {
                downloadManagerRequest.setDestinationInExternalPublicDir(
                    "CC",
                    tempFileName
                )
            }
        } catch (e: IllegalStateException) {

            Toast.makeText(
                context, "Unable to save file",
                Toast.LENGTH_SHORT
            ).show()
            return null
        }

        val id = downloadManager.enqueue(downloadManagerRequest)
        // The name is recorded only after enqueue, because the key is the id that enqueue returns.
        SEPersistentData.putString(
            context, "installedbase_download", id.toString(), fileName
        )
        return id
    }

    /**
     * Returns null when the manager is null, when no row matches the id, or when the status is not
     * one of the five handled values.
     */
    override fun getFileDownloadStatus(downloadManager: DownloadManager?, id: Long): DownloadableFileStatus? {
        val query: DownloadManager.Query = DownloadManager.Query().setFilterById(id)
        var response: DownloadableFileStatus? = null


        val cursor = downloadManager?.query(query)
        if (cursor != null && cursor.moveToFirst()) {
            val downloadStatusId =
                cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
            // The reason column is read for every row but used only for failed and paused
            // downloads.
            val reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));

            when (downloadStatusId) {
                DownloadManager.STATUS_FAILED -> {
                    val errorReason =
                        when (reason) {
                            DownloadManager.ERROR_CANNOT_RESUME -> "ERROR_CANNOT_RESUME"
                            DownloadManager.ERROR_DEVICE_NOT_FOUND -> "ERROR_DEVICE_NOT_FOUND"
                            DownloadManager.ERROR_FILE_ALREADY_EXISTS -> "ERROR_FILE_ALREADY_EXISTS"
                            DownloadManager.ERROR_FILE_ERROR -> "ERROR_FILE_ERROR"
                            DownloadManager.ERROR_HTTP_DATA_ERROR -> "ERROR_HTTP_DATA_ERROR"
                            DownloadManager.ERROR_INSUFFICIENT_SPACE -> "ERROR_INSUFFICIENT_SPACE"
                            DownloadManager.ERROR_TOO_MANY_REDIRECTS -> "ERROR_TOO_MANY_REDIRECTS"
                            DownloadManager.ERROR_UNHANDLED_HTTP_CODE -> "ERROR_UNHANDLED_HTTP_CODE"
                            DownloadManager.ERROR_UNKNOWN -> "ERROR_UNKNOWN"
                            else -> reason.toString()
                        }
                    response = DownloadableFileStatus(
                        DownloadManager.STATUS_FAILED,
                        errorReason
                    )
                }
                DownloadManager.STATUS_PAUSED -> {
                    val pauseReason =
                        when (reason) {
                            DownloadManager.PAUSED_QUEUED_FOR_WIFI -> "PAUSED_QUEUED_FOR_WIFI"
                            DownloadManager.PAUSED_UNKNOWN -> "PAUSED_UNKNOWN"
                            DownloadManager.PAUSED_WAITING_FOR_NETWORK -> "PAUSED_WAITING_FOR_NETWORK"
                            DownloadManager.PAUSED_WAITING_TO_RETRY -> "PAUSED_WAITING_TO_RETRY"
                            else -> reason.toString()
                        }
                    response = DownloadableFileStatus(
                        DownloadManager.STATUS_PAUSED,
                        pauseReason
                    )
                }
                // Pending, running and successful statuses carry no reason.
                DownloadManager.STATUS_PENDING -> response =
                    DownloadableFileStatus(DownloadManager.STATUS_PENDING)
                DownloadManager.STATUS_RUNNING -> response =
                    DownloadableFileStatus(DownloadManager.STATUS_RUNNING)
                DownloadManager.STATUS_SUCCESSFUL -> response =
                    DownloadableFileStatus(DownloadManager.STATUS_SUCCESSFUL)
            }
        }
        // The cursor is closed whether or not a row matched.
        cursor?.close()

        return response
    }
}
