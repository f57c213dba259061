/*
 * Pairs a boolean flag with an image string in a Java-serializable value holder.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class ArrowImageView(
    val show: Boolean,
    val image: String
) : Serializable
