package com.se.module.setermsofuse.configuration

import android.widget.ImageView

/**
 * Configuration for TermsOfUse
 *
 * @param backgroundImage             the resource identifier of the background image to display
 * @param applicationName             the application name to be displayed on the banner
 * @param isEcoStruxure               flag to set if the application is an EcoStruxure one
 * @param hasPrivacyNotice                flag to set if links to privacy notice has to be displayed or not
 * @param termsOfUseKeys              use to override labels, urls, ...
 * @param displayAcceptanceCheckbox   flag to display acceptation checkbox, default false
 * @param backgroundImageScaleType    the scale type of the background image
 */
data class SETermsOfUseConfiguration(
    var backgroundImage: Int,
    var applicationName: String,
    var isEcoStruxure: Boolean,
    var hasPrivacyNotice: Boolean,
    @Deprecated("Default strings should not be overridden")
    var termsOfUseKeys: SETermsOfUseKeys? = null,
    var displayAcceptanceCheckbox: Boolean = false,
    var backgroundImageScaleType: ImageView.ScaleType? = null
)
