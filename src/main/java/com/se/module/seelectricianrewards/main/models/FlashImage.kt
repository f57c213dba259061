/*
 * Holds one show flag in a Java-serializable data class with value equality.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class FlashImage(
    val show: Boolean
) : Serializable
