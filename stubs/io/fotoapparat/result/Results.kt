// A stand-in for Fotoapparat's results (not served): the taken frame, delivered on the main thread.
package io.fotoapparat.result

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper

class BitmapPhoto(@JvmField val bitmap: Bitmap, @JvmField val rotationDegrees: Int)

class PendingResult<T>(private val value: T?) {
    fun whenAvailable(callback: (T?) -> Unit) {
        Handler(Looper.getMainLooper()).post { callback(value) }
    }
}

class PhotoResult(private val frame: Bitmap?) {
    fun toBitmap(): PendingResult<BitmapPhoto> = PendingResult(frame?.let { BitmapPhoto(it, 0) })
}
