/*
 * Plain data class holding one show Boolean, with no Serializable marker.
 */
package com.se.module.seelectricianrewards.main.models

data class NoResultFoundLabel(
    val show: Boolean
)
