/*
 * Wraps an optional FeatureKeys in a mutable data class; it is null by default.
 */
package com.se.module.setermsofuse.configuration

data class FeatureConfiguration(
    var featureKeys: FeatureKeys? = null
)
