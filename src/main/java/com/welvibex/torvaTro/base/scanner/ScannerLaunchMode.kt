package com.welvibex.torvaTro.base.scanner

/**
 * Defines the different mode the scanner can be launched with.
 */
enum class ScannerLaunchMode {
    /**
     * Modes travel between screens as ordinals, so their order matters. The first constant is the
     * default when none is given.
     */
    SCAN_COM_REF,
    SCAN_SERIAL_NUMBER
}
