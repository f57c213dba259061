package com.se.module.seopportunities.utils

import android.content.Context
import android.icu.text.SimpleDateFormat
import android.net.Uri
import android.provider.OpenableColumns
import android.text.format.DateFormat
import android.util.Base64
import android.webkit.MimeTypeMap
import com.se.module.seopportunities.constants.SCREENCODE_POSTFIX
import com.se.module.seopportunities.constants.SCREENCODE_PREFIX
import com.se.module.seopportunities.exceptions.SEOpportunitiesApiException
import com.se.module.seopportunities.helpers.SEOpportunitiesLog
import com.se.module.seopportunities.model.SEOpportunitiesApiResultState
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import java.util.Date
import java.util.Locale

/**
 * Utility object providing common helper functions for the Opportunities SDK.
 */
internal object Utils {

    /**
     * Generates a due date (default 10 days from given date).
     *
     * @param createdDate Date string of creation
     * @param daysToAdd Number of days to add (default 10)
     * @param locale Locale for formatting (default system locale)
     * @return Formatted due date or null if parsing fails
     */
    fun getDueDate(
        createdDate: String,
        daysToAdd: Int = 10,
        locale: Locale = Locale.getDefault()
    ): String? {
        // Any parse or format failure yields null instead of propagating. The yyyyMMdd skeleton is
        // reordered into the locale's own day, month and year order.
        return try {
            createdDate.toDate()
                ?.addDays(daysToAdd)
                ?.let { SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "yyyyMMdd"), locale).format(it) }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns current date-time in specified pattern (default: yyyy-MM-dd HH:mm:ss).
     *
     * @param pattern the date-time pattern to follow for results
     * @return formatted current date-time
     */
    fun getCurrentDateTime(pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
        // Locale.ENGLISH keeps digits and month names the same regardless of the device locale.
        val formatter = SimpleDateFormat(pattern, Locale.ENGLISH)
        return formatter.format(Date())
    }

    /**
     * Retrieves application name from context.
     *
     * @param context current context
     * @return application label
     */
    fun getApplicationName(context: Context): String {
        val applicationInfo = context.applicationInfo
        val stringId = applicationInfo.labelRes
        // A labelRes of 0 means there is no string resource, so the plain label is used instead.
        return if (stringId == 0) {
            applicationInfo.nonLocalizedLabel.toString()
        } else {
            context.getString(stringId)
        }
    }

    /**
     * Builds a random alphanumeric string of the given length.
     */
    fun getUniqueIdentifier(length: Int = 18): String {
        // There are 62 possible characters, so the default length of 18 gives 62^18 combinations.
        val allowedChars = ('A'..'Z') + ('a'..'z') + ('0'..'9')
        return (1..length)
            .map { allowedChars.random() }.joinToString("")
    }

    /**
     * Formats section header day with respect user, example : 2025-07-26 - Jane Roe, Assistant
     * @return dd/MM/yyyy - Jane Roe, Assistant
     */
    fun sectionHeaderDisplayText(dateWithUserName: String): String {
        val datePart = dateWithUserName.split(" - ")[0]
        // Removing the date leaves the " - " separator at the start of the user part, so it
        // reappears after the reformatted date.
        val userPart = dateWithUserName.replace(datePart, "")
        val inputDate = java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(datePart)
        return inputDate?.formatData("dd/MM/yyyy")?.plus(userPart) ?: dateWithUserName
    }

    /**
     * Creates a temporary image file for storing a camera picture.
     *
     * @param context The application context.
     * @return A [File] object representing the temporary image file.
     */
    fun createTempImageFile(context: Context): File {
        val tmpFolder = File(context.cacheDir, "tmp")
        if (!tmpFolder.exists()) {
            // A failure to create the folder is only logged, not thrown.
            if (!tmpFolder.mkdir()) {
                SEOpportunitiesLog.debug(
                    "Document",
                    "Failed to create cache > temp directory to save camera picture"
                )
            }
        }
        // Each call creates a new, uniquely named Attachment_*.jpg file in cache/tmp.
        return File.createTempFile("Attachment_", ".jpg", tmpFolder)
    }

    /**
     * Retrieves the size of a file represented by a URI.
     *
     * @param context The application context.
     * @return The size of the file in bytes.
     */
    fun Uri.getFileSize(context: Context): Long {
        var fileSize = 0L
        // A file: URI is sized from the file system, and a missing file reports 0.
        if (this.scheme == "file") {
            val file = this.path?.let { File(it) }
            fileSize = file?.length() ?: 0L
        } else {
            // Other schemes are asked for the OpenableColumns.SIZE column; a null cursor leaves
            // the size at 0.
            val cursor =
                context.contentResolver.query(this, null, null, null, null, null)
            cursor?.use {
                it.moveToFirst()
                val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
                fileSize = it.getLong(sizeIndex)
            }
        }
        return fileSize
    }

    /**
     * Retrieves the name of a file represented by a URI.
     *
     * @param context The application context.
     * @return The name of the file, or null if it cannot be determined.
     */
    fun Uri.getFileName(context: Context): String? {
        var fileName: String? = null
        // Only content: URIs are queried for a display name; other schemes go straight to the path
        // fallback.
        if (scheme == "content") {
            context.contentResolver.query(this, null, null, null, null)?.use {
                it.moveToFirst()
                val columnIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                fileName = it.getString(columnIndex)
            }
        }
        // The fallback takes the last path segment, so /a/b/photo.jpg gives photo.jpg.
        if (fileName == null) {
            fileName = path
            val cut = fileName?.lastIndexOf('/')
            if (cut != -1) {
                fileName = cut?.let { fileName?.substring(it + 1) }
            }
        }
        return fileName
    }

    /**
     * Retrieves the file extension from a file URI and converts it to lowercase.
     *
     * @param context The application context.
     * @return The file extension in lowercase, or an empty string if the extension is not found.
     */
    fun Uri.getExtension(context: Context): String {
        val fileName = getFileName(context)
        // No dot, or a dot only at index 0 as in .profile, gives an empty extension; report.PDF
        // gives pdf.
        val lastDotIndex = fileName?.lastIndexOf('.') ?: 0
        val extension = if (lastDotIndex > 0 && fileName != null) {
            fileName.substring(lastDotIndex + 1)
        } else {
            ""
        }
        return extension.lowercase(Locale.getDefault())
    }

    /**
     * Converts a file URI to a Base64 encoded string.
     *
     * @param context The application context.
     * @param uri The URI of the file to convert.
     * @return The Base64 encoded string of the file content, or an empty string if the file is not found.
     */
    fun getFileBase64String(context: Context, uri: Uri): String {
        var inputStream: InputStream? = null
        return try {
            inputStream = context.contentResolver.openInputStream(uri)
            val bytes = inputStream?.readBytes()
            // Base64.DEFAULT pads with = and inserts line breaks every 76 characters.
            Base64.encodeToString(bytes, Base64.DEFAULT)
        } catch (e: FileNotFoundException) {
            // Only a missing file maps to an empty string; other exceptions propagate after the
            // stream is closed.
            e.printStackTrace()
            ""
        } finally {
            // Closing in finally releases the stream on both success and failure.
            inputStream?.close()
        }
    }

    /**
     * Determines if the given stage represents a closed state.
     *
     * @param stage The stage of the opportunity to check.
     * @return `true` if the stage is "Account not selected", "Cancelled by Schneider",
     * "Cancelled by Customer" or "Lost"; `false` otherwise.
     */
    fun isStageClosed(stage: String?): Boolean {
        // Matching is exact and case-sensitive, so null or any other stage counts as not closed.
        return when (stage) {
            "Account not selected" -> true
            "Cancelled by Schneider" -> true
            "Cancelled by Customer" -> true
            "Lost" -> true
            else -> false
        }
    }

    /**
     * Returns true only for the two exact Won stage names; null and any other value give false.
     */
    fun isStageWon(stage: String?): Boolean {
        return when (stage) {
            "Won - Deliver & Validate by Partner" -> true
            "Won - Deliver & Validate by Schneider" -> true
            else -> false
        }
    }

    /**
     * Combines given full name parts (name,middle name and last name) into a single string with a space separator.
     * Ignores any null or blank values in the list while concatenating.
     *
     * @param firstName A first name of a user
     * @param middleName A middle name of a user
     * @param lastName A last name of a user
     * @return A string representing fullname of given object
     */
    fun getFullName(firstName: String?, middleName: String?, lastName: String?): String = listOfNotNull(
        firstName?.trim()?.takeIf { it.isNotEmpty() },
        middleName?.trim()?.takeIf { it.isNotEmpty() },
        lastName?.trim()?.takeIf { it.isNotEmpty() }
    ).joinToString(" ")

    /**
     * Generates a screen error code for the given error code and display error code value.
     * This function constructs an error code by concatenating a predefined
     * prefix, the display error code, the provided error code and a postfix.
     *
     * @param errorCode The code used to identify the error.
     * @param displayErrorCode The display error code of the failure.
     * @return The screen error code string.
     */
    fun getScreenErrorCode(errorCode: Int, displayErrorCode: String): String {
        // The parts are joined with no separators, so the display code and the numeric code run
        // together.
        return SCREENCODE_PREFIX + displayErrorCode + errorCode + SCREENCODE_POSTFIX
    }

    /**
     * Constructs an error post-fix message based on the provided details.
     * This function checks if the provided [details] represent an error state containing an
     * [SEOpportunitiesApiException] and, if so, generates a screen error code. Otherwise
     * it returns the provided [defaultValue].
     *
     * @param details The [SEOpportunitiesApiResultState] containing the state of the operation.
     * @param defaultValue An optional default value to return if no error code can be generated.
     * @return The error post-fix message, or [defaultValue] if no error message is generated.
     */
    fun getErrorPostFixMessage(
        details: SEOpportunitiesApiResultState<*>,
        defaultValue: String = ""
    ): String {
        // Non-error states, and errors without an SEOpportunitiesApiException, both return
        // defaultValue.
        if (details is SEOpportunitiesApiResultState.Error) {
            val exception = details.error
                ?.takeIf { it is SEOpportunitiesApiException }
                ?.takeIf { it is SEOpportunitiesApiException }
                ?.let { it as SEOpportunitiesApiException }
            return exception?.let {
                getScreenErrorCode(it.errorCode, it.displayErrorCode)
            } ?: defaultValue
        }
        return defaultValue
    }

    /**
     * Executes the given block if this [SEOpportunitiesApiResultState] represents an error state
     * containing an [SEOpportunitiesApiException].
     *
     * This extension allows handling of [SEOpportunitiesApiException] inline, without
     * needing to check the type manually.
     *
     * @param onException A lambda to invoke with the [SEOpportunitiesApiException] if present.
     */
    fun <T> SEOpportunitiesApiResultState<T>.handleIfApiException(
        onException: (SEOpportunitiesApiException) -> Unit
    ) {
        (this as? SEOpportunitiesApiResultState.Error)?.error
            ?.let { it as? SEOpportunitiesApiException }
            ?.let(onException)
    }

    /**
     * Returns the MIME type for a file extension, falling back to
     * application/octet-stream when the extension is unknown.
     */
    fun getMimeTypeFromExtension(extension: String): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.ROOT))
            ?: "application/octet-stream"
}
