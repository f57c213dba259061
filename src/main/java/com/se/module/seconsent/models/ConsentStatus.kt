/*
 * Pairs the show-consent flag with the purposes to display.
 */
package com.se.module.seconsent.models

data class ConsentStatus(val isNeedToShowConsent: Boolean,
                         val purposes: ArrayList<Purpose>
)
