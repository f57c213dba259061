/*
 * Holds only a show Boolean; two instances are equal when their flags match.
 */
package com.se.module.seelectricianrewards.main.models

data class Note(
    val show: Boolean
)
