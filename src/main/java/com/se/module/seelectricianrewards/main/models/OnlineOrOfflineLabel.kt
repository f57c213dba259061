/*
 * Carries one visibility flag, read by Gson from the key show.
 */
package com.se.module.seelectricianrewards.main.models

data class OnlineOrOfflineLabel(
    val show: Boolean
)
