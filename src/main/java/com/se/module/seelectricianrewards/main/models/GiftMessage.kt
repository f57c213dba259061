/*
 * Carries one show flag, which Gson matches to the JSON key show.
 */
package com.se.module.seelectricianrewards.main.models

data class GiftMessage(
    val show: Boolean
)
