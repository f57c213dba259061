/*
 * Holds whether the remove-image view is shown and the image string it uses.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class RemoveImageView(
    val show: Boolean,
    val image: String
) : Serializable
