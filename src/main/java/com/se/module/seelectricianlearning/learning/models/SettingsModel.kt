/*
 * Holds one loc value, which may be null, so callers must handle its absence.
 */
package com.se.module.seelectricianlearning.learning.models

data class SettingsModel(val loc:String?)
