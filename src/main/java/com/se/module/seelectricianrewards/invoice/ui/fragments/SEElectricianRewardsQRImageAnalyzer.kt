package com.se.module.seelectricianrewards.invoice.ui.fragments

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

/**
 * Calls block with the trimmed text of the first barcode found. This can happen on every analysed
 * frame while a code is in view.
 */
internal class SEElectricianRewardsQRImageAnalyzer(private val block: (result: String?) -> Unit) :
    ImageAnalysis.Analyzer {
    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        imageProxy.image?.let { image ->
            val inputImage =
                InputImage.fromMediaImage(image, imageProxy.imageInfo.rotationDegrees)

            val scanner = BarcodeScanning.getClient()
            scanner.process(inputImage).addOnSuccessListener { barcodes: List<Barcode> ->
                if (barcodes.isNotEmpty()) {
                    // prefer the bookmark title, fall back to the raw value
                    val title = barcodes[0].url?.title
                    val value = if (title.isNullOrEmpty()) barcodes[0].rawValue else title
                    value?.let { block.invoke(it.trim()) }
                }
            }.addOnFailureListener {}.addOnCompleteListener {
                // Closing after success or failure releases the frame so CameraX can deliver the
                // next one.
                imageProxy.close()
            }

        }
        // With no image, no listener will close the frame, so it is closed here.
        imageProxy.image ?: imageProxy.close()
    }
}
