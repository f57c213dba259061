/*
 * Shrinks an image picked by content URI, turns it upright and saves it again. compressImageFile
 * runs on the dispatcher it is given. It reads target dimensions with getImageHgtWdt, decodes a
 * subsampled bitmap through handleDecodeImage, rotates it by its EXIF orientation in
 * handleRotatedBitmap, and writes a PNG under filesDir/Images through handleTempStoreFile. The PNG
 * is then either copied over the given path and deleted, or its own path is returned. Any failure
 * yields an empty string.
 */
package com.se.module.seelectricianrewards.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Log
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

suspend fun Activity.compressImageFile(
    path: String,
    shouldOverride: Boolean = true,
    uri: Uri,
    dispatcher : CoroutineDispatcher
): String {

    return withContext(dispatcher){
        try {
            // The pair comes back height first, then width.
            val heightWidth = this@compressImageFile.getImageHgtWdt(uri)
            val actualHeight = heightWidth.first
            val actualWidth = heightWidth.second
            val originalBitmap = this@compressImageFile.getBitmapFromUri(uri)
            Log.d("tag", "original bitmap height" + originalBitmap?.height + " width" + originalBitmap?.width)
            Log.d("checkByteCount", "1:" +originalBitmap?.byteCount)
            // Decoding uses FIT, so the bitmap keeps its aspect ratio inside actualWidth by
            // actualHeight.
            val decodedImage = handleDecodeImage(this@compressImageFile, uri, actualHeight, actualWidth)
            val rotatedBitmap = handleRotatedBitmap(this@compressImageFile, uri, decodedImage)
            val parentDir = this@compressImageFile.filesDir

            val storedFile: File = handleTempStoreFile(decodedImage, rotatedBitmap, parentDir)
            var newCompressedPath = ""
            // A missing or zero-length file gives an empty result, even when shouldOverride is
            // true.
            if (storedFile.exists() && storedFile.length() > 0L) {
                newCompressedPath = storedFile.absolutePath
                if (shouldOverride) {
                    // Overwrite is true, so an existing file at path is replaced. The timestamped
                    // file is deleted only after the copy succeeds.
                    val finalAbsolutePath = storedFile.copyTo(File(path), true).absolutePath
                    Log.d("tag", "copied file $finalAbsolutePath")
                    val isDeleted = storedFile.delete()
                    Log.d("tag", "Delete temp file $isDeleted")
                }
            } else {
                newCompressedPath = ""
            }
            Log.d("checkByteCount", "7:" +storedFile.length())

            decodedImage?.recycle()
            // The result is path when it was overwritten, the timestamped file's path when
            // shouldOverride is false, and empty when nothing was written.
            if (shouldOverride && newCompressedPath.isNotEmpty()) path else newCompressedPath
        } catch (e: Throwable) {
            e.printStackTrace()
            ""
        }
    }
}

/**
 * Writes the rotated bitmap, or the decoded one when rotation gave null, as a PNG named
 * IMG_<timestamp>.png in an Images folder under parentDir. A failed write is only logged, and the
 * File is still returned.
 */
private fun handleTempStoreFile(
    decodedImage: Bitmap?,
    rotatedBitmap: Bitmap?,
    parentDir: File
): File {
    // mkdir creates only this one level. If it fails, the stream below throws, and the file that
    // is returned does not exist.
    val imageStorageDir = File(parentDir.toString() + "/" + "Images")
    if (!imageStorageDir.exists()) {
        if (imageStorageDir.mkdir()) {
            Log.d("tag", "folder created")
        } else {
            Log.d("tag", "folder not created")
        }
    }
    val storedFile =
        File(imageStorageDir.absolutePath, "IMG_" + getTimestampString() + ".png")
    var bitmapToWritePack = decodedImage
    if (rotatedBitmap != null) {
        Log.e("tag", "**rotatedBitmap*is non null")
        bitmapToWritePack = rotatedBitmap
    }
    try {
        val fOut = FileOutputStream(storedFile)

        // The quality is measured on the file just opened, which is still empty. It is therefore 0
        // MB and gives 100.
        bitmapToWritePack?.compress(
            Bitmap.CompressFormat.PNG,
            getImageQualityPercent(storedFile),
            fOut
        )
        Log.d("checkByteCount", "6:" +bitmapToWritePack?.byteCount)
        fOut.flush()
        fOut.close()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return storedFile
}

/**
 * Reads the EXIF orientation from a fresh stream on the URI. It rotates for 90, 180 and 270 and
 * returns the input unchanged for every other orientation, including flips.
 */
private fun handleRotatedBitmap(
    activity: Activity,
    uri: Uri,
    decodedImage: Bitmap?
): Bitmap? {
    val file = activity.contentResolver.openInputStream(uri)
    val ei: ExifInterface? = file?.use { ExifInterface(it) }

    var rotatedBitmap: Bitmap?
    val orientation =
        ei!!.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)

    when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 ->
            rotatedBitmap = decodedImage?.let { rotateImage(it, 90f) }
        ExifInterface.ORIENTATION_ROTATE_180 ->
            rotatedBitmap = decodedImage?.let { rotateImage(it, 180f) }

        ExifInterface.ORIENTATION_ROTATE_270 ->
            rotatedBitmap = decodedImage?.let { rotateImage(it, 270f) }

        ExifInterface.ORIENTATION_NORMAL ->
            rotatedBitmap = decodedImage
        else -> {
            rotatedBitmap = decodedImage
        }
    }
    Log.d("checkByteCount", "5:" +rotatedBitmap?.byteCount)

    return rotatedBitmap
}


/**
 * Decodes a subsampled bitmap, then redraws it to fit actualWidth by actualHeight when either side
 * exceeds 800. For example, a 1000x750 decode with a 900x675 target is redrawn at about 900x675.
 */
private fun handleDecodeImage(
    activity: Activity,
    uri: Uri,
    actualHeight: Int,
    actualWidth: Int
): Bitmap? {
        var decodedImage: Bitmap? = decodeFile(
            activity,
            uri,
            actualWidth,
            actualHeight,
            ScalingLogic.FIT
        )

        if (decodedImage != null) {
            if (decodedImage.width > 800 || decodedImage.height > 800) {
                decodedImage = createScaledBitmap(
                    decodedImage,
                    actualWidth,
                    actualHeight,
                    ScalingLogic.FIT
                )
                Log.d("checkByteCount", "2:" +decodedImage.byteCount)
            } else {
                Log.d("checkByteCount", "3:" +decodedImage.byteCount)
            }
        }
    Log.d("checkByteCount", "4:" +decodedImage?.byteCount)
    return decodedImage

}

/**
 * Options get inScaled false so density scaling does not change the decoded size. The descriptor
 * is opened read-only and closed after decoding.
 */
fun Context.getBitmapFromUri(uri: Uri, options: BitmapFactory.Options? = null): Bitmap? {
    val parcelFileDescriptor: ParcelFileDescriptor? = contentResolver.openFileDescriptor(uri, "r")
    val fileDescriptor: FileDescriptor? = parcelFileDescriptor?.fileDescriptor
    val image: Bitmap? = if (options != null) {
        options.inScaled = false
        BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)
    } else {
        BitmapFactory.decodeFileDescriptor(fileDescriptor)
    }
    parcelFileDescriptor?.close()
    return image
}

fun getTimestampString(): String {
    // Calendar.getInstance uses the device's default time zone. Locale.US keeps the digits ASCII.
    val cal = Calendar.getInstance()
    // HH is the 24-hour field. Once the spaces are removed, the name is 14 digits.
    val sdf = SimpleDateFormat("yyyy MM dd HH mm ss", Locale.US)
    return sdf.format(cal.time).replace(" ", "")
}

/**
 * filter=true smooths the rotated pixels. At 90 or 270 degrees the sides swap, so 1000x750 becomes
 * 750x1000.
 */
fun rotateImage(source: Bitmap, angle: Float): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(angle)
    return Bitmap.createBitmap(
        source, 0, 0, source.width, source.height,
        matrix, true
    )
}
