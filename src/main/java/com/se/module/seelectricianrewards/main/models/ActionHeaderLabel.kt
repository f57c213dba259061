/*
 * Model holding a single show flag that Java serialization can write.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class ActionHeaderLabel(

	val show: Boolean
) : Serializable
