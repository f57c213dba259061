/*
 * Holds one show flag in a Java-serializable data class compared by value.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class FooterImageView(
    val show: Boolean
) : Serializable
