/*
 * Visibility flag for the PDF label, Serializable for Bundle transport.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class InvoicePdfLabel(
    val show: Boolean
) : Serializable
