/*
 * Pairs a show flag with an image string, compared by value as a data class.
 */
package com.se.module.seelectricianrewards.main.models

data class RightImage (val  show:Boolean,val image:String)
