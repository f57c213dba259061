/*
 * Copies an image behind a content Uri into the cache directory, picks unused "Site Image" names,
 * and reads a Uri's display name. getImageBody uses getFileName to choose the target file name.
 */
package com.welvibex.torvaTro.utils

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import com.welvibex.torvaTro.TorvaTroApplication
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Random

fun getImageBody(imageUri: Uri): File {
    val filePathUri = TorvaTroApplication.getInstance().contentResolver.openFileDescriptor(imageUri, "r", null)
    val cacheDir = TorvaTroApplication.getInstance().cacheDir
    val file = File(cacheDir, File(TorvaTroApplication.getInstance().contentResolver.getFileName(
        imageUri)).name)
    // Only the last path segment of the display name is kept. The canonical check rejects names
    // such as ".." that would resolve to the cache directory itself or outside it.
    if (!file.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
        filePathUri?.close()
        throw IllegalArgumentException("Invalid file name")
    }

    filePathUri.use {
        // FileOutputStream overwrites any cached file that already has the same name.
        FileInputStream(filePathUri?.fileDescriptor).use { inputStream ->
            FileOutputStream(file).use { outputStream ->
                inputStream.copyTo(outputStream)
            }
        }
    }

    return file
}

fun generateImageName(existingNames: List<String>): String {
    if (!existingNames.contains("Site Image")) {
        return "Site Image"
    }
    // For example, with "Site Image" and "Site Image (1)" taken, this returns "Site Image (2)".
    // After 100000 numbered tries it falls back to a random suffix without parentheses.
    for (num in 1..100000) {
        val currentName = "Site Image ($num)"
        if (!existingNames.contains(currentName)) {
            return currentName
        }
    }
    return "Site Image ${Random().nextInt(1000000)}"
}

fun ContentResolver.getFileName(uri: Uri): String {
    return query(uri, null, null, null, null)?.use { cursor ->
        cursor.moveToFirst()
        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        cursor.getString(nameIndex)
    } ?: ""
}
