/*
 * Recognises Google Drive document-provider URIs and copies the content behind a content URI into
 * the app cache directory, returning a file URI to the copy.
 */
package com.se.module.seidms.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import java.io.File
import java.io.FileOutputStream

object FilePickerUtils {
    private const val TAG = "FilePickerHelper"

    fun isGoogleDriveUri(uri: Uri): Boolean {
        return "com.google.android.apps.docs.storage" == uri.authority || "com.google.android.apps.docs.storage.legacy" == uri.authority
    }

    fun getDriveFilePath(uri: Uri?, context: Context): Uri {
        val contentResolver = context.contentResolver
        // Both the uri and the query result are force-unwrapped, so a null uri or a null cursor
        // throws NullPointerException.
        val cursor = contentResolver.query(uri!!, null, null, null, null)!!

        // Get the column indexes of the data in the Cursor
        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        cursor.moveToFirst()
        // Wrapping the display name in File keeps only its last path segment, so the copy lands
        // directly under cacheDir.
        val name = File(cursor.getString(nameIndex)).name
        cursor.close()

        // Get the cache dir path of app
        val file = File(context.cacheDir, name)

        try {
            context.contentResolver.openInputStream(uri).use { inputStream ->
                FileOutputStream(file).use { outputStream ->
                    val buffSize = 1024 * 1024
                    val buffers = ByteArray(buffSize)
                    var read: Int
                    // Copies in 1 MiB chunks until read returns -1 at end of stream.
                    while (inputStream!!.read(buffers).also { read = it } != -1) {
                        outputStream.write(buffers, 0, read)
                    }
                }
            }
        } catch (ex: Exception) {
            Log.e(TAG, ex.toString())
        }
        return Uri.fromFile(file)
    }
}
