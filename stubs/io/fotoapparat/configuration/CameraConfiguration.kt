// A stand-in for Fotoapparat's CameraConfiguration (not served).
package io.fotoapparat.configuration

import io.fotoapparat.selector.FlashSelector
import io.fotoapparat.selector.ResolutionSelector

data class CameraConfiguration(
    val flashMode: FlashSelector? = null,
    val pictureResolution: ResolutionSelector? = null,
    val previewResolution: ResolutionSelector? = null,
)
