/*
 * Carries one show flag and is Serializable for Java object streams.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class CongratulationsLabel(
    val show: Boolean
) : Serializable
