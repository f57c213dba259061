/*
 * Pairs a show flag with an image string in a Serializable value.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class ScanMoreImageView (val show:Boolean,val image:String) : Serializable
