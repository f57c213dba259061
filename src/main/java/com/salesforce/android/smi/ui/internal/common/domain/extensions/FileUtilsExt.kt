/*
 * Helpers for app-private files and sharing: they create the "smi" folder under the app's files
 * directory, write streams or content URIs into it, turn files there into FileProvider content
 * URIs, send them to a share chooser, and copy files to public Pictures or Downloads. The suspend
 * helpers move their work onto the IO dispatcher. Most failures are logged and turned into a null
 * result rather than thrown.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.salesforce.android.smi.common.internal.util.FileUtil
import com.salesforce.android.smi.ui.internal.common.domain.BuildUtil
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Appended to the app's package name to form the FileProvider authority used by getContentUri.
 */
internal const val FILE_PROVIDER = "com.salesforce.android.smi.ui"

internal const val SMI_FILES_DIR = "smi"

private const val FILE_EXTENSION = "jpg"

private const val DATE_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"

private val logger = Logger.getLogger("FileUtilsExt")

/**
 * FileProvider throws when the authority is unknown or the file lies outside its configured paths;
 * both cases end up logged and return null, as does a null file.
 */
internal fun Context.getContentUri(file: File?): Uri? {
    file ?: return null

    return try {
        FileProvider.getUriForFile(this, applicationContext.packageName + ".$FILE_PROVIDER", file)
    } catch (e: Exception) {
        logger.log(Level.WARNING, "Failed to get content URI: ${e.message}")
        null
    }
}

/**
 * Only builds a URI: the folder is created, but the file itself is not. With the defaults the name
 * is the generated UUID-timestamp string plus ".jpg".
 */
internal suspend fun Context.createFileUri(
    fileName: String = generateFileName(),
    ext: String = FILE_EXTENSION,
): Uri? = withContext(Dispatchers.IO) {
    try {
        val file = File(createDir(), "$fileName.$ext")
        getContentUri(file)
    } catch (e: Exception) {
        logger.log(Level.WARNING, "Failed to create new photo URI: ${e.message}")
        null
    }
}

internal fun Context.mimeTypeOf(uri: Uri): String? {
    return applicationContext.contentResolver.getType(uri)
}

internal fun Context.shareFile(file: File, name: String = file.name) {
    val contentUri = getContentUri(file)
    if (contentUri != null) {
        shareFile(contentUri, name)
    } else {
        logger.log(Level.WARNING, "Failed to share content URI")
    }
}

/**
 * Writes into the "smi" folder. The default name "tmp" means repeated calls without a name
 * overwrite the same file. A null stream or any failure gives null.
 */
internal suspend fun Context.writeToFile(
    inputStream: InputStream?,
    fileName: String = "tmp",
): File? = withContext(Dispatchers.IO) {
    inputStream ?: return@withContext null

    return@withContext try {
        val file = File(createDir(), fileName)

        writeToFile(inputStream = inputStream, fileOutputStream = file.outputStream())

        file
    } catch (e: Exception) {
        logger.log(Level.WARNING, "Failed to write file: ${e.message}")
        null
    }
}

/**
 * Copies the content behind a URI into a private file. The name is the caller's fileName if given,
 * otherwise a generated name with the extension for the URI's MIME type, for example "image/png"
 * gives "<uuid>-<timestamp>.png", or the bare generated name if the type has no known extension.
 */
internal suspend fun Context.writeToFile(uri: Uri, fileName: String? = null): File? =
    withContext(Dispatchers.IO) {
        return@withContext try {
            val rawName = String.format(generateFileName(), System.currentTimeMillis())
            val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeTypeOf(uri))
            val inputStream = applicationContext.contentResolver.openInputStream(uri)

            writeToFile(inputStream = inputStream, fileName = fileName ?: extension?.let { "$rawName.$it" } ?: rawName)
        } catch (e: Exception) {
            logger.log(Level.WARNING, "failed to convert uri to file: ${e.message}")
            null
        }
    }

/**
 * Reads the whole input into memory with readBytes before writing it. Both streams are closed by
 * use. Errors are rethrown, so the public writeToFile callers log them and return null.
 */
private suspend fun writeToFile(inputStream: InputStream?, fileOutputStream: OutputStream) {
    withContext(Dispatchers.IO) {
        return@withContext try {
            inputStream ?: return@withContext

            inputStream.buffered().use {
                fileOutputStream.use { out ->
                    out.write(it.readBytes())
                }
            }
            inputStream.close()
        } catch (e: Exception) {
            logger.log(Level.WARNING, "Failed to write file: ${e.message}")
            throw e
        }
    }
}

/**
 * Copies a private file into shared storage and returns its new URI, or null on failure.
 */
internal suspend fun Context.saveMedia(file: File): Uri? {
    return withContext(Dispatchers.IO) {
        try {
            FileUtil.createDirectory(this@saveMedia)
            val filename = file.name
            // Whitespace becomes underscores before extension lookup, so "my photo.png" is checked
            // as "my_photo.png" and still yields "png", which maps to "image/png" and the Pictures
            // folder.
            val ext = MimeTypeMap.getFileExtensionFromUrl(filename.replace("\\s".toRegex(), "_"))
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
            // An unknown MIME type counts as not an image, so such files go to Downloads.
            val isImage = mimeType?.contains("image/") ?: false

            val folder = if (isImage) {
                Environment.DIRECTORY_PICTURES
            } else {
                Environment.DIRECTORY_DOWNLOADS
            }

            // Scoped storage from Android 10 on, direct file access before that
            BuildUtil.ifBuildAtLeast(
                Build.VERSION_CODES.Q,
                onTrue = {
                    saveMediaScoped(
                        isImage = isImage,
                        file = file,
                        mimeType = mimeType,
                        path = folder,
                    )
                },
                onFalse = {
                    saveMediaLegacy(
                        directory = folder,
                        file = file,
                    )
                }
            )
        } catch (e: Exception) {
            logger.log(Level.WARNING, "Save media failed: ${e.message}")
            null
        }
    }
}

/**
 * Failures, including the case where no app can handle the chooser, are only logged.
 */
internal fun Context.shareFile(contentUri: Uri, name: String) {
    try {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = contentResolver.getType(contentUri)
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            flags = flags or Intent.FLAG_ACTIVITY_CLEAR_TOP
            // The URI is put in ClipData as well as EXTRA_STREAM, so the read-permission flag
            // applies to the receiving app.
            clipData = ClipData(
                name, arrayOf(type), ClipData.Item(contentUri)
            )
            putExtra(Intent.EXTRA_STREAM, contentUri)
        }
        startActivity(Intent.createChooser(shareIntent, name))
    } catch (e: Exception) {
        logger.log(Level.WARNING, "Failed to share file ${e.message}")
    }
}

/**
 * mkdir creates only the last path level, and its result is ignored. An existing folder is simply
 * returned.
 */
internal fun Context.createDir(dir: String = SMI_FILES_DIR): File {
    return File(filesDir, dir).also(File::mkdir)
}

/**
 * Joins a random UUID with a timestamp down to milliseconds in the device's default locale, so
 * names differ even when they are made within the same millisecond.
 */
private fun generateFileName(): String {
    val uuid = UUID.randomUUID()
    val timestamp = SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(Date())

    return "$uuid-$timestamp"
}
