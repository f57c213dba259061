/*
 * Describes one QR code with its point value, range and a mutable checked flag.
 */
package com.welvibex.torvaTro.base.model

data class QRCode(val _id: String, val qrcode: String, val point: Int, val range: RangeQRCode, var isChecked: Boolean = false)
