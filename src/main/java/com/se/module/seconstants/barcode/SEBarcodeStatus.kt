/*
 * Four barcode status values, covering abort, manual entry, scan and failure.
 */
package com.se.module.seconstants.barcode

enum class SEBarcodeStatus {
    ABORTED,
    MANUAL_ENTRY,
    SCAN,
    FAILED
}
