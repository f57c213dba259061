/*
 * Enumerates eleven barcode symbology names, from AZTEC through UPC_E.
 */
package com.se.module.seconstants.barcode

enum class SEBarcodeFormat {
    AZTEC,
    CODE_128,
    CODE_39,
    CODE_93,
    DATA_MATRIX,
    EAN_13,
    EAN_8,
    ITF,
    PDF_417,
    QR_CODE,
    UPC_E
}
