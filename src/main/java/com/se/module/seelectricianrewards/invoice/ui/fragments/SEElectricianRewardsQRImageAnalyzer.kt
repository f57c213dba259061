/*
 * Implements a CameraX frame analyzer that scans each frame with ML Kit and passes the first
 * barcode's trimmed raw value to block. Each frame stays open until its scan completes.
 */
package com.se.module.seelectricianrewards.invoice.ui.fragments

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

internal class SEElectricianRewardsQRImageAnalyzer(private val block: (result: String?) -> Unit) :
    ImageAnalysis.Analyzer {
    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        // The rotation is passed so that ML Kit reads the frame upright.
        imageProxy.image?.let { image ->
            val inputImage =
                InputImage.fromMediaImage(image, imageProxy.imageInfo.rotationDegrees)

            // A new client is created for each frame and closed when that frame's scan completes.
            val scanner = BarcodeScanning.getClient()
            scanner.process(inputImage).addOnSuccessListener { barcodes: List<Barcode> ->
                if (barcodes.isNotEmpty()) {
                    // use the encoded raw value, not the bookmark title
                    val value = barcodes[0].rawValue
                    // block is not called when no barcode is found or the raw value is null.
                    value?.let { block.invoke(it.trim()) }
                }
            }.addOnFailureListener {}.addOnCompleteListener {
                imageProxy.close()
                scanner.close()
            }

        }
        // Frames that have no image are closed here, since no scan listener will close them.
        imageProxy.image ?: imageProxy.close()
    }
}
