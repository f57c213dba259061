/*
 * Wraps one show flag in a value type compared by value.
 */
package com.se.module.seelectricianrewards.main.models

data class ScanQRViewLayout (val show:Boolean)
