/*
 * Serializable data holder pairing a show flag with a text string.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class ProgressCountLabel (
    val show:Boolean,
    val text:String
) : Serializable
