@file:JvmName("UtilsKt")

package com.welvibex.torvaTro.programs

import android.content.res.Resources
import android.graphics.Rect
import android.os.Environment
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import java.io.File

/**
 * Lowercase extensions without a dot; an exact match rejects "PDF".
 */
val allowedFormats =
    listOf(
        "jpg",
        "jpeg",
        "png",
        "pdf",
        "doc",
        "xls",
        "docx",
        "xlsx",
        "ppt",
        "pptx",
    )

/**
 * Returns the downloads directory of the device as File
 */
fun getDownloadDirectoryPath(): File {
    // The mkdirs result is not checked, so callers cannot assume the folder exists.
    val downloadDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    val downloadFolder = File(downloadDirectory, "torvaTro")
    if (!downloadFolder.exists()) {
        downloadFolder.mkdirs()
    }
    return downloadFolder
}

/**
 * Increases the size of the touchable area of the view by the specified number of dp in all directions.
 *
 * @param dp The amount of dp to increase the touchable area by in all directions.
 */
fun View.increaseTouchArea(dp: Float) {
    // Uses system display density; the pixel value is truncated.
    val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics).toInt()
    // The view must sit under a View parent, otherwise this cast throws.
    val parent = this.parent as View
    // Posted so getHitRect reads bounds after layout.
    parent.post {
        val rect = Rect()
        getHitRect(rect)
        rect.top -= px
        rect.left -= px
        rect.bottom += px
        rect.right += px
        // Replaces any delegate already on the parent; only one view per parent can be enlarged.
        parent.touchDelegate = TouchDelegate(rect, this)
    }
}
