/*
 * Data holder for a label, with only a show flag.
 */
package com.se.module.seelectricianrewards.main.models

data class QRCodeScannedByLabel (
    val show:Boolean
)
