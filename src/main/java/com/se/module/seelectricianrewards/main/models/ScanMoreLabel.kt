package com.se.module.seelectricianrewards.main.models

/**
 * Holds only the show flag, compared by value as a data class.
 */
data class ScanMoreLabel (val show:Boolean)
