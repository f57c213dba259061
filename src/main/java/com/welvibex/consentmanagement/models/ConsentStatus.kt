/*
 * Pairs the show-consent flag with the plain Purpose list built from ConsentData.
 */
package com.welvibex.consentmanagement.models

data class ConsentStatus(
    val isNeedToShowConsent: Boolean,
    val purposes: ArrayList<Purpose>
)
