/*
 * Declares how privacy notice files are registered per country code and as a default, looked up by
 * country, shown with or without a title, and reset.
 */
package com.se.module.seprivacynotice.services

import android.content.Context

/** Finds and shows the privacy notice of a country. */
interface SEPrivacyNoticeService {
    fun getSEPrivacyNotices(): MutableMap<String, String>
    fun setSEPrivacyNotice(privacyNoticePath: String, countryCodeList: MutableList<String>)
    fun getSEPrivacyNoticeByCountryCode(countryCode: String): String
    fun setDefaultPrivacyNotice(file: String)
    fun getDefaultPrivacyNotice(): String?
    fun showPrivacyNotice(context: Context, countryCode: String, title: String?)
    fun showPrivacyNotice(context: Context, countryCode: String)
    fun reset()
}
