/*
 * Holds one show flag, with no Parcelable support or serialized-name mapping.
 */
package com.se.module.seelectricianrewards.main.models

data class ViewPagerLayout(
    val show: Boolean
)
