// A stand-in for Fotoapparat (not served): the camera view shows a frame read from a file
// (Fotoapparat.frameFile, or the system property "fotoapparat.frame"), and a picture "takes" that frame.
package io.fotoapparat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.log.Logger
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.result.BitmapPhoto
import io.fotoapparat.result.PhotoResult
import io.fotoapparat.selector.LensPositionSelector
import io.fotoapparat.view.CameraView
import java.io.File

/**
 * focusView, lensPosition, scaleType and cameraConfiguration go unused in this stub, whereas
 * Fotoapparat uses them to set up the camera.
 */
class Fotoapparat(
    context: Context,
    private val view: CameraView,
    focusView: Any? = null,
    lensPosition: LensPositionSelector? = null,
    scaleType: ScaleType = ScaleType.CenterCrop,
    cameraConfiguration: CameraConfiguration = CameraConfiguration(),
    private val logger: Logger? = null,
) {
    private var started = false

    fun start() {
        started = true
        view.showFrame(frame())
        logger?.log("start")
    }

    fun stop() {
        started = false
        logger?.log("stop")
    }

    /**
     * Only logs in this stub; Fotoapparat applies the new settings to the camera.
     */
    fun updateConfiguration(configuration: CameraConfiguration) {
        logger?.log("configuration $configuration")
    }

    fun takePicture(): PhotoResult = PhotoResult(if (started) frame() else null)

    private fun frame(): Bitmap {
        val file = frameFile ?: System.getProperty("fotoapparat.frame")?.let { File(it) }
        file?.takeIf { it.isFile }?.let { BitmapFactory.decodeFile(it.path)?.let { b -> return b } }
        return Bitmap.createBitmap(maxOf(view.width, 480), maxOf(view.height, 640), Bitmap.Config.ARGB_8888)
            .apply { eraseColor(Color.GRAY) }
    }

    companion object {
        /** The image the camera "sees". */
        @JvmStatic
        var frameFile: File? = null
    }
}
