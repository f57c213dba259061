/*
 * Holds the success field of a set-target response, typed as a string.
 */
package com.se.module.seelectricianrewards.home.models

data class SEElectricianRewardsSetTargetRes(
    val success: String
)
