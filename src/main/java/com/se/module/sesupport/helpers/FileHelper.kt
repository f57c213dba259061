package com.se.module.sesupport.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Base64
import android.webkit.MimeTypeMap

import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider

import com.google.gson.Gson
import com.se.module.sesupport.R
import com.se.module.sesupport.exceptions.FileChooserException
import com.se.module.sesupport.model.onlinecase.CaseFileToUpload

import java.io.File
import java.io.IOException

import okio.Source
import okio.buffer
import okio.sink

internal object FileHelper {
    internal val CASE_FILE_WHITE_LIST = arrayOf(
        "aaLGX", "aapkg", "als", "bkp", "bmp", "cab", "ccs", "cer", "ci", "css", "csv", "ctz",
        "dat", "dbf", "dll", "dmp", "doc", "docx", "dot", "evtx", "gif", "gpg", "hrf", "htm",
        "html", "ics", "ini", "jpeg", "jpg", "js", "js", "key", "lic", "log", "log_*", "mdb",
        "mov", "mp3", "mpeg", "mpg", "msg", "mwj", "ogg", "pcap", "pdf", "png", "pps", "ppsx",
        "ppt", "pptx", "prj", "prx", "psx", "rcz", "rpt", "rtf", "rar", "rtu", "rtz", "sde", "sdf",
        "smbp", "sta", "std", "stu", "swf", "sxc", "sxi", "sxw", "tif", "tiff", "txt", "vdz", "vi",
        "vsd", "wav", "xef", "xls", "xlsx", "xml", "xsl", "xslt", "zef", "zip", "7z"
    )

    const val providerSuffix = ".sesupport.provider"


    /** Opens a file viewer intent (chooser) for the supplied [File]. */
    internal fun viewFile(activity: Activity, file: File) {
        val unknownFileTypeIntent = Intent.createChooser(
            createViewFileIntent(file, Intent.ACTION_VIEW, activity),
            null
        )
        activity.startActivity(unknownFileTypeIntent)
    }

    /** Launches the system file picker to select a file. */
    internal fun startFileChooser(
        activity: Activity,
        launcher: ActivityResultLauncher<Intent>
    ) {
        launcher.launch(createDeviceFilePickerIntent(activity))
    }

    /**
     * Checks whether the selected [uri] has a whitelisted extension
     * and returns a [CaseFileToUpload] to be uploaded.
     * Shows an error popup if the success isn't reached
     */
    internal fun checkPickedFile(activity: Activity, uri: Uri?): CaseFileToUpload? {
        // A missing result from the picker ends here silently, without any popup.
        uri ?: return null
        val filename = getFilenameFromUri(activity, uri)
        // A name without a dot, including the "File" fallback, takes its extension from the MIME
        // type. An unknown or missing type yields null, which is rejected below.
        val fileExtension = if (filename.contains('.')) {
            filename.substringAfterLast('.')
        } else {
            MimeTypeMap.getSingleton().getExtensionFromMimeType(activity.contentResolver.getType(uri))
        }
        if(fileExtension != null && isValidOnlineCaseExtension(fileExtension)) {
            // Reading and the trial serialisation both hold the whole file in memory, so an
            // OutOfMemoryError is caught and shown as a popup like an IOException.
            try {
                val onlineCaseFileToUpload = createFileToUploadFromUri(filename, uri, activity)
                Gson().toJson(onlineCaseFileToUpload) // Test if json-able before returning
                return onlineCaseFileToUpload
            } catch (ex: IOException) {
                UIHelper.showTechnicalErrorPopup(
                    activity,
                    FileChooserException(
                        filename,
                        ex.message ?: "IO error",
                        0,
                        null,
                        ex
                    )
                )
            } catch (ex: OutOfMemoryError) {
                UIHelper.showTechnicalErrorPopup(
                    activity,
                    FileChooserException(
                        filename,
                        "Out of memory when creating file: ${ex.message}",
                        1232,
                        null,
                        ex
                    )
                )
            }
        } else {
            // The separator puts a dot before every entry except the first, for example "bmp,
            // .cab, .ccs".
            UIHelper.showOkPopup(
                activity = activity,
                title = activity.getString(R.string.sesupport_case_invalid_file_title),
                message = String.format(
                    activity.getString(R.string.sesupport_case_invalid_file_valid_extensions),
                    CASE_FILE_WHITE_LIST.joinToString(separator = ", .")
                )
            )
        }
        return null
    }

    /**
     * Writes the provided [source] to the application’s file directory using [filename].
     * Returns the created [File].
     */
    internal fun writeSourceToFileDir(
        context: Context,
        filename: String,
        source: Source
    ): File {
        // A file with the same name in filesDir is replaced, because the sink does not append.
        val f = File(context.filesDir, filename)
        val writer = f.sink().buffer()
        writer.writeAll(source)
        writer.close()
        return f
    }

    /**
     * Builds a [CaseFileToUpload] from a [Uri] and an explicit filename.
     * The file bytes are read and encoded as base64.
     */
    internal fun createFileToUploadFromUri(
        fileName: String,
        uri: Uri,
        activity: Activity
    ): CaseFileToUpload {
        return CaseFileToUpload(
            fileName = fileName,
            base64Data = readBase64FileContent(uri, activity)
        )
    }

    /**
     * Builds a [CaseFileToUpload] from a [Uri].
     * The filename is derived from the [uri] and the file bytes are read and encoded as base64.
     */
    internal fun createFileToUploadFromUri(uri: Uri, activity: Activity): CaseFileToUpload {
        return CaseFileToUpload(
            fileName = getFilenameFromUri(activity, uri),
            base64Data = readBase64FileContent(uri, activity)
        )
    }

    /** Reads the content of [uri] and returns it as a base64 string. */
    internal fun readBase64FileContent(uri: Uri, context: Context): String {
        val inputStream = context.contentResolver.openInputStream(uri)
        // If the resolver returns no stream, zero bytes are encoded.
        val bytes = inputStream?.readBytes() ?: ByteArray(0)
        inputStream?.close()
        return Base64.encodeToString(bytes, Base64.DEFAULT)
    }

    /** Builds an intent that opens the system file picker. */
    internal fun createDeviceFilePickerIntent(activity: Activity): Intent {
        var intent = Intent()
        intent.type = "*/*"
        intent.action = Intent.ACTION_GET_CONTENT
        // The picker is wrapped in a titled chooser, so the user can select among apps that handle
        // ACTION_GET_CONTENT for any type.
        return Intent.createChooser(intent, activity.getString(R.string.sesupport_case_choose_file))
    }

    /** Creates a view intent for the supplied [file] using the app’s FileProvider. */
    internal fun createViewFileIntent(file: File, intentAction: String, context: Context): Intent {
        // The authority must equal the package name plus providerSuffix, as declared for the
        // FileProvider. A file outside that provider's configured paths makes this call throw.
        val uri = FileProvider.getUriForFile(
            context,
            context.applicationContext.packageName + providerSuffix,
            file
        )
        val intent = Intent(intentAction)
        // The read grant lets the chosen app open the content URI. Assigning flags replaces any
        // flags set earlier.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.setDataAndType(uri, context.contentResolver.getType(uri))
        return intent
    }

    internal fun isValidOnlineCaseExtension(extension: String): Boolean {
        // Each entry is used as a regular expression that may match anywhere in the lowercased
        // extension, so "log_*" matches "log" followed by any number of underscores. The patterns
        // are rebuilt on every call.
        val regexExtensionList = CASE_FILE_WHITE_LIST.map { Regex(it.lowercase()) }
        return regexExtensionList.firstOrNull { rx -> rx.containsMatchIn(extension.lowercase()) } != null
    }

    /** Reads the DISPLAY_NAME metadata of [uri]; falls back to "File" if unavailable. */
    internal fun getFilenameFromUri(context: Context, uri: Uri): String {
        // A null cursor or a null display name gives the fallback "File".
        val cursor = context.contentResolver.query(uri, null, null, null, null)
        val nameIndex = cursor?.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        val hasRow = cursor?.moveToFirst() == true
        val filename = nameIndex?.takeIf { hasRow && it >= 0 }?.let { cursor?.getString(it) }
        cursor?.close()
        return filename ?: "File"
    }
}
