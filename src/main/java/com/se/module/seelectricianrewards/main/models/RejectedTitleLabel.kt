/*
 * Carries one flag that decides whether the rejected-title label is shown.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class RejectedTitleLabel(
    val show: Boolean
) : Serializable
