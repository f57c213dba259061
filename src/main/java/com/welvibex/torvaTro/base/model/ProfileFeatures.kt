/*
 * Carries a profile's feature switches and its required rewards, catalog and learning sections.
 */
package com.welvibex.torvaTro.base.model

/**
 * The nullable flags default to null, except isTorvaTroElectricianAppUser, which defaults to
 * false.
 */
data class ProfileFeatures(
     var isProductNeaterPageEnabled: Boolean= false,
     var isSearchBarInHomePageEnabled: Boolean= false,
     var isSearchModuleEnabled: Boolean= false,
     val isRewardsTnCEnabled: Boolean? = null,
     val useEdenredPlatform: Boolean? = null,
     val isTorvaTroElectricianAppUser: Boolean? = false,
     val rewards: Rewards,
     val catalog: Catalog,
     val learning: Learning
)
