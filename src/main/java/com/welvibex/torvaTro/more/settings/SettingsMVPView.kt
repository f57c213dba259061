/*
 * Defines the view side of the settings screen, which the presenter drives. Most methods take a
 * visibility flag for one settings row, and some also take the text to show in it. Others report
 * loading, consent results and account deletion.
 */
package com.welvibex.torvaTro.more.settings

import com.welvibex.torvaTro.base.MvpView

interface SettingsMVPView : MvpView {
    fun showSeparatorSupport(isVisible: Boolean)
    fun showSubmitRequest(isVisible: Boolean)
    /**
     * Name and subtitle default to empty strings, so a call that only hides the row can pass just
     * the flag.
     */
    fun showChat(isVisible: Boolean, name: String = "", subtitle: String = "")
    fun showCall(isVisible: Boolean)
    fun showSeparatorSettings(isVisible: Boolean)
    /**
     * The active flag defaults to true and is separate from visibility, so a shown row can still
     * be marked inactive.
     */
    fun showCountry(isVisible: Boolean, country: String = "", active: Boolean = true)
    fun showProductSelector(isVisible: Boolean)
    fun showManagePermissions(isVisible: Boolean)
    fun showAreaOfFocus(
        isVisible: Boolean,
        areaOfFocus: String = "",
        code: String = "",
        title: String = "",
        active: Boolean = true
    )
    fun showProfile(
        isVisible: Boolean,
        profile: String = "",
        countryId: String = "",
        active: Boolean = true
    )
    fun showFeedbackFlow(isVisible: Boolean)
    fun showAboutUs(isVisible: Boolean)
    fun showTermsOfUse(isVisible: Boolean)
    fun showPrivacyPolicy(isVisible: Boolean)
    fun showTermsAndConditions(isVisible: Boolean)
    fun showLogout(isVisible: Boolean)
    fun showAccountRemoval(isVisible: Boolean)
    fun showLoading(isLoading: Boolean)
    fun showLogin(isVisible: Boolean)
    fun showConsentManagement(isVisible: Boolean)
    /**
     * Receives the thrown cause itself, so the view decides how to present the error.
     */
    fun showConsentError(cause: Throwable)
    fun showConsent()
    fun onAccountDeleted()
}
