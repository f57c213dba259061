/*
 * Carries a single visibility flag and can be Java-serialized.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class UploadInvoiceButton(
    val show: Boolean
) : Serializable
