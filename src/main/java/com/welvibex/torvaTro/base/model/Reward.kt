/*
 * Holds nullable on/off switches, links and an id for a rewards feature; any field may be null
 * when absent.
 */
package com.welvibex.torvaTro.base.model

/**
 * Every property is nullable with no default, so all must be passed.
 */
data class Reward (
    val enabled: Boolean?,
    val enabledOnboardingActivities: Boolean?,
    val enabledScanQrCode: Boolean?,
    val enabledSurveys: Boolean?,
    val enabledTrainingRedirection: Boolean?,
    val enableRewardsDiscoverPage: Boolean?,
    val giftShopUrl: String?,
    val id: String?,
    val termsAndConditionsUrl:String?,
    val enabledFazpuanScanQrCode:Boolean?

)
