/*
 * Plain data holder pairing a show flag with an image string.
 */
package com.se.module.seelectricianrewards.main.models

data class PreviousButton (
    val show:Boolean,
    val image:String
)
