/*
 * Holds one show flag for the verified title label, and implements Java Serializable.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class VerifiedTitleLabel(
    val show: Boolean
) : Serializable
