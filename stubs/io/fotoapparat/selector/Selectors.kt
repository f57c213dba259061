// A stand-in for Fotoapparat's selectors (not served).
package io.fotoapparat.selector

import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.LensPosition
import io.fotoapparat.parameter.Resolution

typealias FlashSelector = Iterable<Flash>.() -> Flash?
typealias LensPositionSelector = Iterable<LensPosition>.() -> LensPosition?
typealias ResolutionSelector = Iterable<Resolution>.() -> Resolution?

fun off(): FlashSelector = { firstOrNull { it == Flash.Off } }
fun torch(): FlashSelector = { firstOrNull { it == Flash.Torch } }
fun back(): LensPositionSelector = { firstOrNull { it == LensPosition.Back } }
fun highestResolution(): ResolutionSelector = { maxByOrNull { it.area } }
