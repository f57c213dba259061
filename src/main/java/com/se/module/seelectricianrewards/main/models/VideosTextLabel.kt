/*
 * Holds only a show flag and implements no serialization interface.
 */
package com.se.module.seelectricianrewards.main.models

data class VideosTextLabel (
    val show: Boolean
)
