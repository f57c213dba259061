/*
 * Turns PDF bytes into a viewable document: the bytes are written to a file in filesDir, exposed
 * as a content Uri through FileProvider, and opened with an ACTION_VIEW intent, with a Toast on
 * the main thread when that fails. A separate helper builds a JavaScript snippet that fetches a
 * blob URL and hands its base64 data URL to a page interface named ProfileJSHandler.
 */
package com.se.module.seidms.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.core.content.FileProvider
import com.se.module.seidms.R
import com.se.module.seidms.helpers.SEIDMSLog
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object FileUtils {

    /**
     * Returns an empty string for any URL not starting with "blob"; otherwise the script calls
     * ProfileJSHandler.getBase64FromBlobData only when the request status is 200.
     */
    fun getBase64StringFromBlobUrl(blobUrl: String): String {
        return if (blobUrl.startsWith("blob")) {
            "javascript: var xhr = new XMLHttpRequest();" +
                    "xhr.open('GET', '$blobUrl', true);" +
                    "xhr.setRequestHeader('Content-type','application/pdf');" +
                    "xhr.responseType = 'blob';" +
                    "xhr.onload = function(e) {" +
                    "    if (this.status == 200) {" +
                    "        var blobPdf = this.response;" +
                    "        var reader = new FileReader();" +
                    "        reader.readAsDataURL(blobPdf);" +
                    "        reader.onloadend = function() {" +
                    "            base64data = reader.result;" +
                    "            ProfileJSHandler.getBase64FromBlobData(base64data);" +
                    "        }" +
                    "    }" +
                    "};" +
                    "xhr.send();"
        } else {
            SEIDMSLog.debug("Url is not a blob url. Skipping action")
            ""
        }
    }

    fun launchDocumentView(
        context: Context,
        byteArray: ByteArray,
    ) {
        try {
            // The fixed file name means each call replaces the file written by the previous one.
            val uri: Uri = byteToPDFFile(byteArray, "cIam_recovery_codes.pdf", context)
            // Uri.EMPTY is the failure value returned by byteToPDFFile.
            if (uri != Uri.EMPTY) {
                context.startActivity(launchFileViewIntent(uri, "application/pdf", context))
            } else {
                SEIDMSLog.error("Unable to open the document. Uri is empty")
                // Toasts are posted to the main looper so this path also works when called from a
                // background thread.
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(
                        context,
                        context.resources.getString(R.string.seidms_unable_open_document),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } catch (e: Exception) {
            SEIDMSLog.error("Unable to open the document. Error : ${e.message}")
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.seidms_unable_open_document),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Any exception, including IllegalArgumentException from getUriForFile when no provider with
     * this authority covers the file, is logged and yields Uri.EMPTY.
     */
    fun byteToPDFFile(
        bytes: ByteArray,
        fileName: String,
        context: Context
    ): Uri {
        var contentUri = Uri.EMPTY
        try {
            val file: File = createFileInFilesDir(fileName, context)
            FileOutputStream(file).use { fos ->
                fos.write(bytes)
            }

            contentUri = FileProvider.getUriForFile(
                context,
                "${context.applicationContext.packageName}.seidms.provider",
                file
            )
        } catch (e: Exception) {
            e.message?.let {
                SEIDMSLog.error(it)
            }
        }
        return contentUri
    }

    @Throws(IOException::class)
    fun createFileInFilesDir(filename: String, context: Context): File {
        val folder = File(context.filesDir, "")
        // Keeps only the text after the last slash, e.g. "docs/codes.pdf" becomes "codes.pdf".
        val name = filename.split("/").last()
        val file = File(folder, name)

        // An existing file is deleted before creation; failure to delete or to create throws
        // IOException.
        if (file.exists()) {
            if (!file.delete()) throw IOException()
        }
        if (!file.createNewFile()) throw IOException()

        return file
    }

    fun launchFileViewIntent(uri: Uri, type: String, context: Context): Intent {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, type)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY

        val resInfoList = context.packageManager
            .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        // Each activity that resolves the intent receives read and write permission on the uri.
        for (resolveInfo in resInfoList) {
            context.grantUriPermission(
                resolveInfo.activityInfo.packageName, uri,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
        return intent
    }
}
