/*
 * Holds one feature flag saying whether buying online is enabled.
 */
package com.se.module.sesearch.data.servicesImp

data class SearchFeatureFlagProvider(
    val isBuyOnlineEnabled: Boolean,
)
