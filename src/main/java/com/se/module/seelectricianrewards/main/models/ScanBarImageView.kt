package com.se.module.seelectricianrewards.main.models

/**
 * Show flag plus image string; both are part of equals and hashCode.
 */
data class ScanBarImageView (val show:Boolean,val image:String)
