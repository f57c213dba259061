/*
 * Holds one show flag and can be passed using Java serialization.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class Divider(
    val show: Boolean
) : Serializable
