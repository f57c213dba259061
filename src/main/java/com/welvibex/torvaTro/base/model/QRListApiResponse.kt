/*
 * Pairs a possible failure with a possible QR code list; either field may be null.
 */
package com.welvibex.torvaTro.base.model

data class QRListApiResponse(
    val error: Throwable?,
    val qrCodeList: QRCodeList?
)
