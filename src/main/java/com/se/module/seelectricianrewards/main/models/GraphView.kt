/*
 * Holds a lone show flag and is neither Parcelable nor Serializable.
 */
package com.se.module.seelectricianrewards.main.models

data class GraphView(
    val show: Boolean
)
