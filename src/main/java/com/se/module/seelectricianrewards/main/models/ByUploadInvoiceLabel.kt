/*
 * Holds one boolean flag and is Serializable, identical in shape to ByScanningSecretCodeLabel.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class ByUploadInvoiceLabel(
    val show: Boolean
) : Serializable
