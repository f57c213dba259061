/*
 * Holds a single show flag, as a plain data class without Serializable.
 */
package com.se.module.seelectricianrewards.main.models

data class CardPinLabel(
    val show: Boolean
)
