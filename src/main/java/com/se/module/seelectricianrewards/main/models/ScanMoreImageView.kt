package com.se.module.seelectricianrewards.main.models

/**
 * Show flag plus image string; the string is not validated here.
 */
data class ScanMoreImageView (val show:Boolean,val image:String)
