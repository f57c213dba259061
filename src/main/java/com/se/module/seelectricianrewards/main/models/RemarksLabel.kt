/*
 * A single flag that decides whether the remarks label appears on screen.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class RemarksLabel(
    val show: Boolean
) : Serializable
