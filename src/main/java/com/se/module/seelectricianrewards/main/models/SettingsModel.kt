/*
 * Holds one nullable loc string, so readers must handle null.
 */
package com.se.module.seelectricianrewards.main.models

data class SettingsModel (
    val loc : String?
)
