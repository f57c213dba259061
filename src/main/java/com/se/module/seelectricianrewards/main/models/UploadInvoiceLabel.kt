/*
 * Wraps one show flag so instances can travel through Java serialization.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class UploadInvoiceLabel(
    val show: Boolean
) : Serializable
