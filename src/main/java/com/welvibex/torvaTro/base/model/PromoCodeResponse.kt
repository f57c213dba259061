/*
 * Holds a promo-code reply: message, error details and a QR-required value as text.
 */
package com.welvibex.torvaTro.base.model

data class PromoCodeResponse(
    val message : String,
    val error : String,
    val errorCode : String,
    val qrcodeRequired: String
)
