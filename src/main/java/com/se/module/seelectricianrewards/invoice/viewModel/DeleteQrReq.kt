/*
 * Wraps a single QR code string as a request payload.
 */
package com.se.module.seelectricianrewards.invoice.viewModel

data class DeleteQrReq (
    val qrcode:String
    )
