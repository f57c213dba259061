/*
 * Pairs a target with optional sales and rewards breakdowns by month and quarter.
 */
package com.se.module.seelectricianrewards.home.models

data class SEElectricianRewardsClaimRes(
    var target : Long = 0,
    var salesReport : SEElectricianRewardsClaimData? = null,
    var rewardsReport : SEElectricianRewardsClaimData? = null
)
