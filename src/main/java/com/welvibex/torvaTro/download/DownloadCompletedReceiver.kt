/*
 * Handles the system download-complete broadcast: for a download id with a name stored in
 * DownloadPrefs, it queries DownloadManager for the row's status and local URI. On success it
 * moves the file under that name into the destination folder: ApiConst.CC_FILE_PATH on Android Q
 * and later, otherwise the public "CC" directory. Only if the move succeeds does it drop the
 * DownloadManager record and the stored name. A local ACTION_DOWNLOAD_FILE_COMPLETED broadcast
 * then carries the status and id to in-app listeners.
 */
package com.welvibex.torvaTro.download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.welvibex.torvaTro.ApiConst
import java.io.File

class DownloadCompletedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // A null action is compared as an empty string, so it never matches and the broadcast is
        // ignored.
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.contentEquals(action ?: "")) {
            val downloadID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L)
            val localPath = DownloadPrefs.getInitialFileName(context, downloadID)
            // Ids with no stored name are skipped entirely, and no local broadcast is sent for
            // them.
            if (localPath != null) {
                // Get URI that represents the file URI where we had stored the file.
                val query = DownloadManager.Query().setFilterById(downloadID)
                val dm = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                var savedLocationUri: String? = null
                var downloadedStatus: Int? = null
                val cursor = dm.query(query)
                // If no row matches the id, status and URI stay null, so nothing is moved, but
                // listeners still get a broadcast with a null status.
                if (cursor != null && cursor.moveToFirst()) {
                    downloadedStatus =
                        cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    val uriIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
                    savedLocationUri = cursor.getString(uriIndex)
                }
                cursor?.close()

                // On success, move the downloaded file to its destination under its initial file name.
                savedLocationUri?.apply {
                    downloadedStatus?.apply {
                        if (this == DownloadManager.STATUS_SUCCESSFUL) {
                            // renameTo returns false rather than throwing when the move fails,
                            // leaving the file where DownloadManager put it.
                            val moved = File(Uri.parse(savedLocationUri).path).renameTo(
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    File(ApiConst.CC_FILE_PATH, localPath)
                                } else {
                                    File(
                                        Environment.getExternalStoragePublicDirectory(
                                            "CC"
                                        ), localPath
                                    )
                                }
                            )
                            // The record is removed only after a successful move, because
                            // DownloadManager.remove also deletes any file still at the downloaded
                            // location.
                            if (moved) {
                                dm.remove(downloadID)
                                DownloadPrefs.remove(context, downloadID)
                            }
                        }
                    }
                }
                // Notify listener on download completion.
                val status = downloadedStatus
                // Sent for every download with a stored name, whatever its status, so listeners
                // must check the status extra themselves.
                LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(Intent("com.welvibex.torvaTro.download.ACTION_DOWNLOAD_FILE_COMPLETED").apply {
                        putExtra("EXTRA_DOWNLOAD_MANAGER_STATUS", status)
                        putExtra("EXTRA_DOWNLOAD_ID", downloadID)
                    })
            }
        }
    }
}
