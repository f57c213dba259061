/*
 * Holds a show flag and text for the verified count label, and implements Java Serializable.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class VerifiedCountLabel(
    val show: Boolean,
    val text: String
) : Serializable
