/*
 * Wraps a single show flag; unlike RedeemDate, it is not Serializable.
 */
package com.se.module.seelectricianrewards.main.models

data class RedeemButton(val show : Boolean)
