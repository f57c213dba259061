/*
 * Carries a single show flag and implements Java Serializable for serialization.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class WebLinkButton(
    val show: Boolean
) : Serializable
