/*
 * Wraps a single show flag and is Serializable, so it can be stored in a Bundle.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class RedeemDate(val show : Boolean) : Serializable
