// A stand-in for Fotoapparat's camera parameters (not served).
package io.fotoapparat.parameter

enum class ScaleType { CenterCrop, CenterInside }

enum class Flash { Off, Torch }

enum class LensPosition { Back, Front }

data class Resolution(val width: Int, val height: Int) {
    val area: Int get() = width * height
}
