/*
 * Stateless Android helpers: a fixed sample bitmap, a PDF download queued through the system
 * DownloadManager, and one path segment pulled from a PDF URL.
 */
package com.se.module.sedeliverynote.helpers

import android.app.DownloadManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Environment

object Utility {
    /**
     * Returns a 100x100 bitmap: a white background with a red filled square inset 10 px on each
     * side.
     */
    fun generateBitmap(): Bitmap {
        val image = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(image)
        val paint = Paint().apply {
            color = Color.RED
            style = Paint.Style.FILL
        }
        canvas.drawColor(Color.WHITE)
        canvas.drawRect(10f, 10f, 90f, 90f, paint)
        return image
    }

    /**
     * Only queues the request; the system service does the download and posts a notification that
     * remains after completion.
     */
    fun downloadPdfWithDownloadManager(context: Context, url: String, fileName: String) {
        val request = DownloadManager.Request(Uri.parse(url)).apply {
            setTitle("Delivery_number_$fileName.pdf")
            setDescription("Please wait while $fileName is being downloaded.")

            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)

            setMimeType("application/pdf")

            allowScanningByMediaScanner()

            // Allowed network types
            setAllowedOverMetered(true)
            setAllowedOverMetered(true)
            setAllowedOverRoaming(true)
        }

        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloadManager.enqueue(request)

    }

    /**
     * Example: ".../pdf/a/b/c/d" gives [a, b, c, d] after "/pdf/", so "c" is returned; empty
     * segments from doubled slashes are dropped, and fewer than three segments gives null.
     */
    fun extractThirdSegmentAfterPdf(url: String): String? {
        // Match everything after `/pdf/`
        val parts = url.split("/pdf/")
        // No "/pdf/" marker in the URL gives null.
        if (parts.size < 2) return null

        // Split by slashes and take segment index 2 (3rd part)
        val segments = parts[1].split("/").filter { it.isNotEmpty() }
        if (segments.size < 3) return null

        return segments[2]
    }

}
