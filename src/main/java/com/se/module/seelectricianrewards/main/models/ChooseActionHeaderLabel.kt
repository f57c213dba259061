/*
 * Holds one show flag and implements Serializable, unlike the plain ChooseLabel.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class ChooseActionHeaderLabel(
    val show: Boolean
) : Serializable
