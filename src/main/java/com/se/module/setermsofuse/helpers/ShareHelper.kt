/*
 * Shares a bundled terms-of-use asset by copying it into app-private storage and handing it to a
 * chooser. shareTermsOfUseAsset runs the steps in order: it creates an empty target file, copies
 * the asset bytes into it, wraps the file in a read-granted FileProvider URI, and starts the
 * chooser. The copy finishes before the intent is sent because the receiving app reads the file
 * through the URI. An IOException from these steps is logged rather than thrown.
 */
package com.se.module.setermsofuse.helpers

import android.content.Context
import android.content.Intent

import androidx.core.content.FileProvider

import com.se.module.semodulemanager.bus.message.log.SEBusLog
import com.se.module.setermsofuse.SETermsOfUseModule

import java.io.File
import java.io.IOException

private const val tag = "ShareHelper"

internal object ShareHelper {

    private const val providerSuffix = ".setermsofuse.provider"

    @Throws(IOException::class)
    internal fun createFileInFilesDir(filename: String, context: Context): File {
        val directory = File(context.filesDir, "")
        // Only the last path segment is kept, so "docs/tou.pdf" becomes "tou.pdf" directly under
        // filesDir.
        val file = directory.resolve(filename.split("/").last())
        // The existing file is deleted first because createNewFile returns false when the file
        // exists, which would raise IOException.
        if (file.exists()) {
            val deleted = file.delete()
            if (!deleted) throw IOException()
        }
        val created = file.createNewFile()
        if (!created) throw IOException()
        return file
    }

    @Throws(IOException::class)
    internal fun copyAssetToFile(assetName: String, file: File, context: Context) {
        val buffer = ByteArray(1024)
        context.assets.open(assetName).use { assetStream ->
            file.outputStream().use { fileOutputStream ->
                // Only write the bytes actually read in each pass
                var read = assetStream.read(buffer)
                while (read > 0) {
                    fileOutputStream.write(buffer, 0, read)
                    read = assetStream.read(buffer)
                }
            }
        }
    }

    internal fun createIntentForFile(file: File, intentAction: String, context: Context): Intent {
        // The authority is the package name plus the suffix, and it must match a FileProvider the
        // app registers, or getUriForFile throws.
        val uri = FileProvider.getUriForFile(
            context,
            context.applicationContext.packageName + providerSuffix,
            file
        )

        return Intent(intentAction).apply {
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            putExtra(Intent.EXTRA_STREAM, uri)
            setDataAndType(uri, context.contentResolver.getType(uri))
        }
    }

    internal fun shareTermsOfUseAsset(assetName: String, intentAction: String, context: Context) {
        try {
            val fileCreated = createFileInFilesDir(assetName, context)
            copyAssetToFile(assetName, fileCreated, context)
            val intentFile = createIntentForFile(fileCreated, intentAction, context)
            context.startActivity(Intent.createChooser(intentFile, null))
        } catch (e: IOException) {
            SEBusLog.logError(tag, "Share Failed $e", SETermsOfUseModule.getInstance())
        }
    }
}
