/*
 * Serializable pair of a visibility flag and a text string.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class PendingCountLabel(
    val show: Boolean,
    val text: String
) : Serializable
