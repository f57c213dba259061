package com.se.module.seelectricianrewards.secretcode.ui

import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

/**
 * ImageAnalyzer implementation of the camera
 *
 * Recognises text in the camera frames and passes candidate secret codes to [block].
 *
 */
@ExperimentalGetImage
internal class SEElectricianRewardsSecretCodeImageAnalyzer(
    private val block: (String) -> Unit,
) : ImageAnalysis.Analyzer {

    private val recognizer by lazy { TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS) }

    /**
     * Function to run when analyzing a frame.
     *
     * This function will initialise the Latin text recognizer from ML Kit and use
     * it to read the text in the frame.
     *
     * Recognised text is passed on to be split into candidate codes; the frame
     * is closed once recognition completes.
     *
     * @param [imageProxy] the current frame as passed by CameraX
     */
    override fun analyze(imageProxy: ImageProxy) {



        val mediaImage = imageProxy.image
        if (mediaImage != null) {
            val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)

            // One recognizer client is reused for every frame.
            // Every frame must be closed exactly once, or CameraX stops delivering new frames.
            // With an image present, the complete listener closes it after success or failure.
            recognizer.process(image)
                .addOnSuccessListener { visionText ->
                    visionText?.let {
                        analyze(it, block)
                    }
                }
                .addOnFailureListener { e ->

                }.addOnCompleteListener {
                    imageProxy.close()
                }


        }
        // This covers frames without an image, which never reach the listener.
        if (imageProxy.image == null) {
            imageProxy.close()
        }
    }

    /**
     * Example: blocks "CODE 12345-678" and "X9" give "12345-678 9". Only "12345-678" has a length
     * of 7 to 14, so only it is passed on.
     */
    private fun analyze(visionText: Text, block: (String) -> Unit) {
        val resultText = visionText.textBlocks
        if (resultText.isNotEmpty()) {
            var newText = ""
            for (i in 0 until visionText.textBlocks.size) {
                newText += visionText.textBlocks[i].text + "\n"
            }
            // Keep only digits, '-' and '?', everything else becomes a separator
            newText = newText.replace("[$TEXT_CHARACTERS]+".toRegex(), " ")
            // This strips spaces and control characters from both ends.
            newText = newText.trim { it <= ' ' }
            val parts: List<String> = newText.split(" ")
            if(parts.isNotEmpty()){
                // Separators collapse to single spaces and are trimmed first. Text with no kept
                // characters therefore splits to [""], pos is -1, and no codes are produced.
                val pos = parts.indexOfLast { it.isNotEmpty() }
                val codes = parts.subList(0, pos + 1).toTypedArray().toList()
                for (code in codes) {
                    // The bounds are inclusive, and '-' and '?' count toward the length.
                    if(code.length in 7..14){
                        // This can fire several times per frame, and again for the same code in
                        // later frames.
                        block.invoke(code)
                    }
                }
            }
        }

    }


    companion object {
        /**
         * The leading '^' negates the class once wrapped in brackets, so the regex matches
         * everything except '-', '?' and digits.
         */
        const val TEXT_CHARACTERS: String = "^-?0-9"
    }
}
