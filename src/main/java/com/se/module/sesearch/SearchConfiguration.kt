package com.se.module.sesearch

import com.se.module.sesearch.core.EShopConfiguration
import com.se.module.sesearch.data.servicesImp.SearchFeatureFlagProvider

/**
 * Configuration of the search module.
 * @param featureFlagProvider provider of the search feature flags
 * @param eShopConfiguration optional eShop configuration, null by default
 * */
data class SearchConfiguration(
  val featureFlagProvider: SearchFeatureFlagProvider,
  val eShopConfiguration: EShopConfiguration? = null
) {}
