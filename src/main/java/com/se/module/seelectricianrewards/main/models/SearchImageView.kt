/*
 * Pairs a show flag with an image string. Data-class equality compares both fields.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class SearchImageView(
    val show : Boolean,
    val image : String
    ) : Serializable
