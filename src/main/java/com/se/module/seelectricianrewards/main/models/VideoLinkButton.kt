/*
 * Holds one show flag, and Serializable lets it pass through Java serialization.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class VideoLinkButton (
    val show: Boolean
) : Serializable
