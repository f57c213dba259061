/*
 * Holds whether the rejected-count label is shown and the text it displays.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class RejectedCountLabel(
    val show: Boolean,
    val text: String
) : Serializable
