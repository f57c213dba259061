/*
 * Carries a single show flag and, unlike its Serializable neighbours here, implements no
 * interface.
 */
package com.se.module.seelectricianrewards.main.models

data class YouCanViewLabel(
    val show: Boolean
)
