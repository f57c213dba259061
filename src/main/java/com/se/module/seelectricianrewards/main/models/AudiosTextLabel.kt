/*
 * Holds a single boolean flag and is nested in both AudioGridLayout and AudiosLayout. It is not
 * Serializable.
 */
package com.se.module.seelectricianrewards.main.models

data class AudiosTextLabel(
    val show: Boolean
)
