package com.se.module.seelectricianrewards.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import java.io.File

/**
 * Utility functions that decode bitmaps using dimension restrictions.
 *
 */

/**
 * Utility function for decoding an image file. The decoded bitmap will
 * be optimized for further scaling to the requested destination dimensions
 * and scaling logic.
 *
 * @param res       The resources object containing the image data.
 * @param resId     The resource id of the image data.
 * @param dstWidth  Width of destination area.
 * @param dstHeight Height of destination area.
 * @param scalingLogic Logic to use to avoid image stretching.
 * @return Decoded bitmap.
 */
fun decodeResource(
    res: Resources, resId: Int, dstWidth: Int, dstHeight: Int,
    scalingLogic: ScalingLogic
): Bitmap {
    val options = BitmapFactory.Options().apply {
        inJustDecodeBounds = true
        inScaled = false
    }
    // This bounds-only pass fills outWidth and outHeight without allocating pixels.
    BitmapFactory.decodeResource(res, resId, options)
    options.apply {
        inJustDecodeBounds = false
        // The decoder rounds a sample size down to a power of two, and values of 1 or less decode
        // at full size.
        inSampleSize = calculateSampleSize(
            options.outWidth, options.outHeight, dstWidth, dstHeight,
            scalingLogic
        )
    }

    return BitmapFactory.decodeResource(res, resId, options)

}

/**
 * Utility function for decoding an image file. The decoded bitmap will
 * be optimized for further scaling to the requested destination dimensions
 * and scaling logic.
 *
 * @param context   Context used to open the uri.
 * @param uri       Uri of the image to be decoded.
 * @param dstWidth  Width of destination area.
 * @param dstHeight Height of destination area.
 * @param scalingLogic Logic to use to avoid image stretching.
 * @return Decoded bitmap.
 */
fun decodeFile(context : Context,uri: Uri, dstWidth: Int, dstHeight: Int,
               scalingLogic: ScalingLogic): Bitmap? {

    val bitmapOptions: BitmapFactory.Options = BitmapFactory.Options().apply {
        inJustDecodeBounds = true
    }

    // This bounds-only pass returns null; only the out fields are used.
    context.getBitmapFromUri(uri,bitmapOptions)

    bitmapOptions.apply {
        inJustDecodeBounds = false
        inScaled = false
        inPreferredConfig = Bitmap.Config.ARGB_8888
        // For example, a 4000x3000 source with a 900x675 target gives 4, which decodes to
        // 1000x750.
        inSampleSize = calculateSampleSize(
            bitmapOptions.outWidth, bitmapOptions.outHeight, dstWidth, dstHeight, scalingLogic
        )
    }

    return context.getBitmapFromUri(uri,bitmapOptions)

}

/**
 * Creates a centered bitmap of the desired size.
 *
 * @param unscaledBitmap source bitmap
 * @param dstWidth desired width
 * @param dstHeight desired height
 * @param scalingLogic logic to use to avoid image stretching
 * @return Scaled bitmap
 */
fun createScaledBitmap(
    unscaledBitmap: Bitmap, dstWidth: Int, dstHeight: Int,
    scalingLogic: ScalingLogic
): Bitmap {

    val srcRect = calculateSrcRect(
        unscaledBitmap.getWidth(), unscaledBitmap.getHeight(), dstWidth,
        dstHeight, scalingLogic
    )
    val dstRect = calculateDstRect(
        unscaledBitmap.getWidth(), unscaledBitmap.getHeight(), dstWidth,
        dstHeight, scalingLogic
    )
    // The output size comes from dstRect, so FIT can be smaller than the destination on one side.
    val scaledBitmap = Bitmap.createBitmap(
        dstRect.width(), dstRect.height(),
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(scaledBitmap)
    // Filtering smooths the image when it is shrunk.
    val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    canvas.drawBitmap(unscaledBitmap, srcRect, dstRect, paint)

    return scaledBitmap

}

/**
 * Calculates source rectangle for scaling bitmap
 *
 * @param srcWidth  Width of source image
 * @param srcHeight Height of source image
 * @param dstWidth  Width of destination area
 * @param dstHeight Height of destination area
 * @param scalingLogic Logic to use to avoid image stretching
 * @return Optimal source rectangle
 */
fun calculateSrcRect(
    srcWidth: Int,
    srcHeight: Int,
    dstWidth: Int,
    dstHeight: Int,
    scalingLogic: ScalingLogic): Rect  {

    // Centres a region with the destination's aspect ratio. For example, a 4000x3000 source with a
    // 900x900 target gives Rect(500, 0, 3500, 3000).
    if (scalingLogic == ScalingLogic.CROP) {

        val srcAspect = srcWidth.toFloat() / srcHeight.toFloat()

        val dstAspect = dstWidth.toFloat() / dstHeight.toFloat()

        if (srcAspect > dstAspect) {

            val srcRectWidth = (srcHeight * dstAspect).toInt()

            val srcRectLeft = (srcWidth - srcRectWidth) / 2

            return Rect(srcRectLeft, 0, srcRectLeft + srcRectWidth, srcHeight)

        } else {

            val srcRectHeight = (srcWidth / dstAspect).toInt()

            val scrRectTop = (srcHeight - srcRectHeight) / 2

            return Rect(0, scrRectTop, srcWidth, scrRectTop + srcRectHeight)

        }

    } else {

        return  Rect(0, 0, srcWidth, srcHeight)
    }

}

/**
 * Calculates destination rectangle for scaling bitmap
 *
 * @param srcWidth  Width of source image
 * @param srcHeight Height of source image
 * @param dstWidth  Width of destination area
 * @param dstHeight Height of destination area
 * @param scalingLogic Logic to use to avoid image stretching
 * @return Optimal destination rectangle
 */
fun calculateDstRect(
    srcWidth: Int,
    srcHeight: Int,
    dstWidth: Int,
    dstHeight: Int,
    scalingLogic: ScalingLogic): Rect {

    // Fits the source's aspect ratio inside the destination. For example, 4000x3000 into 900x1600
    // gives 900x675.
    if (scalingLogic == ScalingLogic.FIT) {
        val srcAspect = srcWidth.toFloat() / srcHeight.toFloat()

        val dstAspect = dstWidth.toFloat() / dstHeight.toFloat()

        if (srcAspect > dstAspect) {

            return Rect(0, 0, dstWidth, (dstWidth / srcAspect).toInt())

        } else {

            return Rect(0, 0, (dstHeight * srcAspect).toInt(), dstHeight)

        }

    } else {

        return Rect(0, 0, dstWidth, dstHeight)

    }

}


/**
 * Find the sample size from the ratio of source to destination dimensions.
 */
fun calculateSampleSize(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int,
                        scalingLogic: ScalingLogic): Int {

    // Divides along the side that limits the fit, so the decoded image stays at least as large as
    // the destination on that side. The division is integer: a destination larger than the source
    // gives 0, which means full size, and a zero destination side throws ArithmeticException.
    if (scalingLogic == ScalingLogic.FIT) {

        val srcAspect = srcWidth.toFloat() / srcHeight.toFloat()

        val dstAspect = dstWidth.toFloat() / dstHeight.toFloat()

        return if (srcAspect > dstAspect) {

            srcWidth / dstWidth

        } else {

            srcHeight / dstHeight

        }

    } else {

        // Uses the other side, so the decoded image still covers the destination after cropping.
        val srcAspect = srcWidth.toFloat() / srcHeight.toFloat()

        val dstAspect = dstWidth.toFloat() / dstHeight.toFloat()

        return if (srcAspect > dstAspect) {

            srcHeight / dstHeight

        } else {

            srcWidth / dstWidth

        }

    }

}

fun getImageQualityPercent(storedFile : File) : Int{
    // Integer division truncates, so 5.9 MiB counts as 5 and gets 100.
    val fileSizeInMb: Long = storedFile.length().div(1024.toLong()).div(1024.toLong())
    var imageQuality = 70;
    if (fileSizeInMb <= 5) {
        imageQuality = 100
    } else {
        imageQuality = 70
    }
    return imageQuality
}

fun Context.getImageHgtWdt(uri: Uri):kotlin.Pair<Int, Int>{
    // Decode image size
    val options = BitmapFactory.Options().apply {
        inJustDecodeBounds = true
    }

    // With inJustDecodeBounds set, this always returns null, so the 900x1600 bounds below are the
    // ones used.
    val bitmap: Bitmap? = getBitmapFromUri(uri, options)

    var actualHeight = options.outHeight.toFloat()
    var actualWidth = options.outWidth.toFloat()
    val maxHeight: Float
    val maxWidth: Float

    if (bitmap == null) {
        maxHeight = 1600F
        maxWidth = 900F
    } else {
        maxHeight = bitmap.height.toFloat()
        maxWidth = bitmap.width.toFloat()
    }

    // For example, with a 4000x3000 source: 1.33 > 0.5625, so the width becomes 900 and the height
    // 3000 * 900 / 4000 = 675.
    val imgRatio = actualWidth / actualHeight
    val maxRatio = maxWidth / maxHeight
    // Shrink to the bounds while keeping the aspect ratio
    if (actualHeight > maxHeight || actualWidth > maxWidth) {

        if (imgRatio < maxRatio) {
            actualWidth *= maxHeight / actualHeight
            actualHeight = maxHeight
        } else if (imgRatio > maxRatio) {
            actualHeight *= maxWidth / actualWidth
            actualWidth = maxWidth
        } else {
            actualHeight = maxHeight
            actualWidth = maxWidth
        }
    }
    // The height comes first in the pair.
    return Pair(actualHeight.toInt(), actualWidth.toInt())
}
