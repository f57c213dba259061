/*
 * Declares a single query that reports whether buying online is enabled.
 */
package com.se.module.sesearch.domain.services

interface SESearchFeatureFlagProvider {

    //Feature flags
    fun isBuyOnlineEnabled():Boolean

}
