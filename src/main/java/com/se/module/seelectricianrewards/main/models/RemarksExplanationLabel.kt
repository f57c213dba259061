/*
 * Carries one flag that decides whether the remarks explanation label is shown.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class RemarksExplanationLabel(
    val show: Boolean
) : Serializable
