/*
 * Visibility flag for rejected-invoice text, filled from the "show" key.
 */
package com.se.module.seelectricianrewards.main.models

data class InvoiceRejectedText(
    val show: Boolean
)
