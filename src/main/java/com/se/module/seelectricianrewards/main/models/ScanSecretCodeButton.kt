package com.se.module.seelectricianrewards.main.models

/**
 * Gson reads the key "show", taken from the property name.
 */
data class ScanSecretCodeButton(val show : Boolean) {
}
