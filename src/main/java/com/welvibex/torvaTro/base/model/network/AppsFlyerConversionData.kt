/*
 * Bundles a status and message with attribution strings such as deep link, media source, campaign,
 * click and install times, plus first-launch and isFb flags. Only noError has a default, true, so
 * every other field must be supplied and a false noError set explicitly.
 */
package com.welvibex.torvaTro.base.model.network

data class AppsFlyerConversionData(
    val status: String,
    val message: String,

    val deepLink: String,
    val mediaSource: String,
    val campaign: String,
    val clickId: String,
    val siteId: String,
    val keywords: String,
    val clickTime: String,
    val installTime: String,
    val agency: String,
    val isFirstLaunch: Boolean,
    val isFb: Boolean,
    val campaignId: String,

    val noError: Boolean = true
)
