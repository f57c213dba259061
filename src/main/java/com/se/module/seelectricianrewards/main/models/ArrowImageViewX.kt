/*
 * Holds the same two fields as ArrowImageView in reverse order (image first), so positional
 * construction and destructuring differ.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class ArrowImageViewX(
    val image: String,
    val show: Boolean
) : Serializable
