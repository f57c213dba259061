/*
 * Holds a visibility flag and an image string, serializable for transport.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class ScanQrImageView(val show : Boolean,val image : String) : Serializable {
}
