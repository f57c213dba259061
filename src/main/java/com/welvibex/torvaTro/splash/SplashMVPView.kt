/*
 * Declares the screen callbacks a splash presenter can drive: navigation to the main, catalog,
 * country, profile, focus-area and company screens, where later steps carry the chosen country and
 * profile title, plus consent and analytics hooks.
 */
package com.welvibex.torvaTro.splash

import com.welvibex.torvaTro.base.MvpView
import com.se.module.seconsent.models.ConsentStatus

interface SplashMVPView : MvpView {
    fun openMainScreen()
    fun openSelectCountryScreen()
    fun openSelectProfileScreen(country: String)
    fun openSelectAreaOfFocus(country: String, profileTitle: String)
    fun openSelectCompany(country: String, profileTitle: String)
    fun resumeSplashChecks()
    fun startCountyProfileFocusChecks()
    fun applyUserIdToGoogleAnalyticsTracker(consentStatus: ConsentStatus)
    fun showConsentScreen()
    fun checkComparedProducts()
    fun isFromSettings(): Boolean
    fun openCatalogScreen()
}
