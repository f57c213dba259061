/*
 * Carries a monthly target, held as a string rather than a number.
 */
package com.se.module.seelectricianrewards.home.models

data class SEElectricianRewardsSetTargetReq(
    val myMonthlyTarget : String
)
