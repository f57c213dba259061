/*
 * Downloads files in two ways and reports on them. One way enqueues a request in the system
 * DownloadManager under a temporary ".schdownload" name and records the real file name in
 * DownloadPrefs under the returned ID. The other fetches a URL directly with a single shared
 * OkHttpClient and writes the body to a given File on the IO dispatcher. The query helpers read
 * DownloadManager cursors: one lists the URIs of running downloads, and the other turns the ID
 * returned by download into a DownloadResult with a readable reason.
 */
package com.welvibex.torvaTro.download

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.widget.Toast
import com.welvibex.torvaTro.kinvey.logd
import com.welvibex.torvaTro.projects.addHeaderForDownloadManagerBrick
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

object Downloader {
    /**
     * One client instance is reused by every call to downloadFileFromUrl, so all those calls share
     * its connection pool.
     */
    private val client = OkHttpClient()

    /**
     * Enqueues the passed file to be downloaded in the [DownloadManager]. The file is saved under a
     * temporary name ending in ".schdownload" in the "CC" directory.
     *
     * @param file the file to download.
     * @param downloadManager manages HTTP downloads.
     * @param context used to resolve the destination directory and to show errors.
     * @param accessToken token used for the headers in the brick flow.
     * @param isBrickFlow whether the brick headers should be added to the request.
     *
     * @return download ID as returned by [DownloadManager.enqueue], or null if nothing was enqueued.
     */
    fun download(
        file: DownloadableFile,
        downloadManager: DownloadManager?,
        context: Context,
        accessToken: String,
        isBrickFlow: Boolean? = false
    ): Long? =
        downloadManager?.run {
            val uri = file.uri
            val fileName = file.fileName
            // Cuts the extension off by length alone, so fileExtension must be a suffix of
            // fileName, dot included. For example, "report.pdf" with ".pdf" gives "report" and a
            // temp name of "report.schdownload". An extension longer than the name makes substring
            // throw.
            val fileNameWithoutExtension = fileName.substring(0, fileName.length - file.fileExtension.length)
            val tempFileName = fileNameWithoutExtension + ".schdownload"
            logd("Downloader uri : $uri")
            logd("Downloader initialFileName : $fileName")
            logd("Downloader withoutExtension : $fileNameWithoutExtension")
            logd("Downloader tempFileName : $tempFileName")

            val req = DownloadManager.Request(uri).setTitle(fileName)

                // Wifi or Mobile.
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)

            // A null isBrickFlow counts as false. Only true takes the brick branch, and that
            // branch never adds file.additionalHeaders to the request.
            if (isBrickFlow == true) {
                addHeaderForDownloadManagerBrick(req, accessToken, context)
            } else {
                // no headers on our DownloadableFile: send a default user agent.
                if (file.additionalHeaders.isEmpty()) {
                    // A User-Agent is added only when the file has no headers of its own. If it
                    // has any, the request carries exactly those headers.
                    val userAgent = System.getProperty("http.agent")
                    req.addRequestHeader("User-Agent", "${userAgent ?: "Android-mobile"}")
                }

                // set headers, if our DownloadableFile has some.
                for ((key, value) in file.additionalHeaders) {
                    req.addRequestHeader(key, value)
                }
            }

            // Save in a temp file name.
            try {
                // Android 10 (Q) or newer
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // On Android 10 and newer the file goes to the app-specific external "CC"
                    // directory. Older versions use the shared public "CC" directory. Both setters
                    // throw IllegalStateException when the directory cannot be used.
                    req.setDestinationInExternalFilesDir(
                        context,
                        "CC",
                        tempFileName
                    )
                }
                // Below Android 10 (Q)
                else {
                    req.setDestinationInExternalPublicDir("CC", tempFileName)
                }
            } catch (ise: IllegalStateException) {
                // When the destination cannot be set, the user sees a toast, nothing is enqueued
                // and download returns null.
                Toast.makeText(context, "Unable to save file", Toast.LENGTH_SHORT).show()
                return@run null
            }

            // The ID from enqueue is returned to the caller and also stored with the original file
            // name, which links the temporary file back to its real name.
            enqueue(req).also { DownloadPrefs.put(context, it, fileName) }
        }

    /**
     * Errors come back as a Failure value rather than a thrown exception. Any non-2xx response
     * becomes a Failure whose message holds the HTTP code and message, for example "HTTP 404 Not
     * Found". A 2xx response becomes a Success holding destFile.
     */
    suspend fun downloadFileFromUrl(
        url: String,
        destFile: File,
        headers: Map<String, String>? = null
    ): DownloadResultProgram = withContext(Dispatchers.IO) {
        try {

            val builder = Request.Builder().url(url).get()
            headers?.forEach { (key, value) -> builder.addHeader(key, value) }
            val request = builder.build()

            client.newCall(request).execute().use { resp ->
                if (!resp.isSuccessful) return@withContext DownloadResultProgram.Failure(
                    IOException("HTTP ${resp.code} ${resp.message}")
                )

                // The response body is nullable in this OkHttp API, so a missing body is reported
                // as a Failure instead of being dereferenced.
                val body = resp.body ?: return@withContext DownloadResultProgram.Failure(
                    IOException("Empty response body")
                )

                // Ensure parent exists
                destFile.parentFile?.mkdirs()

                // Both streams are closed by use even if the copy throws. An existing destFile is
                // overwritten.
                body.byteStream().use { input ->
                    FileOutputStream(destFile).use { output ->
                        input.copyTo(output)
                    }
                }
                DownloadResultProgram.Success(destFile)
            }
        } catch (e: Exception) {
            DownloadResultProgram.Failure(e)
        }
    }

    /**
     * Only downloads with status STATUS_RUNNING are returned, so pending and paused ones are left
     * out. A null manager or a null cursor gives an empty set, and duplicate URIs collapse into
     * one entry.
     */
    fun getCurrentDownloads(downloadManager: DownloadManager?): HashSet<Uri> {
        val downloads = HashSet<Uri>()
        val query = DownloadManager.Query().setFilterByStatus(DownloadManager.STATUS_RUNNING)
        downloadManager?.query(query)
            ?.apply {
                val index = getColumnIndex(DownloadManager.COLUMN_URI)
                use { while (it.moveToNext()) downloads.add(Uri.parse(it.getString(index))) }
            }

        return downloads
    }

    /**
     * Returns null when the manager or cursor is null, when no row matches the ID, or when the
     * status is not one of the five handled ones. For failed and paused downloads, the reason code
     * is mapped to its constant name. An unmapped reason is kept as its number: a failed download
     * with HTTP status 503 in COLUMN_REASON gives message "503".
     */
    fun getDownloadResult(
        downloadManager: DownloadManager?, id: Long
    ): DownloadResult? {
        val query = DownloadManager.Query()
            .setFilterById(id)

        var result: DownloadResult? = null
        downloadManager?.query(query)?.apply {
            if (moveToFirst()) {
                val status =
                    getInt(getColumnIndex(/** name: */ DownloadManager.COLUMN_STATUS))
                val reason = getInt(
                    getColumnIndex(/** name: */ DownloadManager.COLUMN_REASON)
                )

                result = when (status) {
                    DownloadManager.STATUS_FAILED -> {
                        val fail = when (reason) {
                            DownloadManager.ERROR_UNKNOWN -> "ERROR_UNKNOWN"
                            DownloadManager.ERROR_FILE_ERROR -> "ERROR_FILE_ERROR"
                            DownloadManager.ERROR_UNHANDLED_HTTP_CODE -> "ERROR_UNHANDLED_HTTP_CODE"
                            DownloadManager.ERROR_HTTP_DATA_ERROR -> "ERROR_HTTP_DATA_ERROR"
                            DownloadManager.ERROR_TOO_MANY_REDIRECTS -> "ERROR_TOO_MANY_REDIRECTS"
                            DownloadManager.ERROR_INSUFFICIENT_SPACE -> "ERROR_INSUFFICIENT_SPACE"
                            DownloadManager.ERROR_DEVICE_NOT_FOUND -> "ERROR_DEVICE_NOT_FOUND"
                            DownloadManager.ERROR_CANNOT_RESUME -> "ERROR_CANNOT_RESUME"
                            DownloadManager.ERROR_FILE_ALREADY_EXISTS -> "ERROR_FILE_ALREADY_EXISTS"
                            else -> reason.toString()
                        }

                        DownloadResult(status = DownloadManager.STATUS_FAILED, message = fail)
                    }
                    DownloadManager.STATUS_SUCCESSFUL -> DownloadResult(status = status)
                    DownloadManager.STATUS_PENDING -> DownloadResult(status = status)
                    DownloadManager.STATUS_PAUSED -> {
                        val pause = when (reason) {
                            DownloadManager.PAUSED_QUEUED_FOR_WIFI -> "PAUSED_QUEUED_FOR_WIFI"
                            DownloadManager.PAUSED_WAITING_FOR_NETWORK -> "PAUSED_WAITING_FOR_NETWORK"
                            DownloadManager.PAUSED_WAITING_TO_RETRY -> "PAUSED_WAITING_TO_RETRY"
                            DownloadManager.PAUSED_UNKNOWN -> "PAUSED_UNKNOWN"
                            else -> reason.toString()
                        }

                        DownloadResult(status = DownloadManager.STATUS_PAUSED, message = pause)
                    }
                    DownloadManager.STATUS_RUNNING -> DownloadResult(status = status)
                    else -> null
                }
            }
            // The cursor is closed after reading, whether or not a row was found.
            close()
        }

        return result
    }
}
