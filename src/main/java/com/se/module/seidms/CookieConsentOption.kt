package com.se.module.seidms

/** The cookieConsent query parameter sent to the identity pages. */
enum class CookieConsentOption(val value: String) {
    DisableCookie("false")
}
