/*
 * Serializable model carrying nothing but a boolean show flag.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class UploadIcon(
    val show: Boolean
) : Serializable
