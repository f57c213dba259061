/*
 * Holds one show flag; unlike View, it is not Serializable.
 */
package com.se.module.seelectricianrewards.main.models

data class ViewImageScreen(
        val show: Boolean
)
