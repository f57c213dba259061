/*
 * Wraps a single visibility flag for the button, and is Java-serializable.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class ScanSecretCodeButton(val show : Boolean) : Serializable {
}
