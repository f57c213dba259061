/*
 * Keeps an in-memory map from country code to privacy notice path, with the key "DEFAULT" as the
 * fallback, and opens SEPrivacyNoticeActivity with the resolved path and a title. Lookups try the
 * exact country code first, then DEFAULT, and otherwise throw UnknownCountryException. Showing
 * does nothing unless the privacy notice module singleton exists and is ACTIVATED, so paths must
 * be registered and the module activated before showPrivacyNotice has any effect.
 */
package com.se.module.seprivacynotice.services

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import com.se.module.semodulemanager.model.ActivationState
import com.se.module.seprivacynotice.R
import com.se.module.seprivacynotice.SEPrivacyNoticeModule
import com.se.module.seprivacynotice.activities.SEPrivacyNoticeActivity
import com.se.module.seprivacynotice.exceptions.UnknownCountryException

class SELocalStoragePrivacyNoticeService(): SEPrivacyNoticeService {

  private fun isActivated(): Boolean =
    (SEPrivacyNoticeModule.getInstance()?.activationState?.equals(ActivationState.ACTIVATED) ?: false)

  private var sePrivacyNoticesMap = mutableMapOf<String, String>()
  /**
   * The passed map itself becomes the storage, so changes made through this service, including
   * reset, also appear in the caller's map.
   */
  constructor (privacyNoticesMap: MutableMap<String, String>) : this() { sePrivacyNoticesMap = privacyNoticesMap }

  override fun getSEPrivacyNotices() = sePrivacyNoticesMap

  /**
   * Maps every code in the list to the same path and overwrites earlier entries for those codes.
   * An empty list changes nothing.
   */
  override fun setSEPrivacyNotice(privacyNoticePath: String, countryCodeList: MutableList<String>) =
    countryCodeList.forEach {
      sePrivacyNoticesMap[it] = privacyNoticePath
    }

  override fun getSEPrivacyNoticeByCountryCode(countryCode: String) =
    when {
      // With {FR: a, DEFAULT: d}, FR gives a and DE gives d. Without DEFAULT, DE throws.
      sePrivacyNoticesMap.containsKey(countryCode) -> sePrivacyNoticesMap.getValue(countryCode)
      sePrivacyNoticesMap.containsKey("DEFAULT") -> sePrivacyNoticesMap.getValue("DEFAULT")
      else -> throw UnknownCountryException("Country code $countryCode does not exist and DEFAULT privacy notice is not set")
    }

  override fun setDefaultPrivacyNotice(file: String) { this.sePrivacyNoticesMap["DEFAULT"] = file }

  override fun getDefaultPrivacyNotice(): String? = sePrivacyNoticesMap["DEFAULT"]

  override fun showPrivacyNotice(context: Context, countryCode: String, title: String?) =
    if (isActivated()) {
      val privacyNoticePath = getSEPrivacyNoticeByCountryCode(countryCode)
      val intent = Intent(context, SEPrivacyNoticeActivity::class.java)
      intent.putExtra("title", title)
      intent.putExtra("path", privacyNoticePath)
      // Starting an activity from an Application context needs FLAG_ACTIVITY_NEW_TASK. Here the
      // flag is added only for that context type and only from Android P on.
      if(context is Application && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      }
      ContextCompat.startActivity(context, intent, null)
    } else Unit

  /**
   * The title comes from the module's string resource.
   */
  override fun showPrivacyNotice(context: Context, countryCode: String) =
    showPrivacyNotice(context, countryCode, context.resources.getString(R.string.seprivacynotice_title))

  override fun reset() = sePrivacyNoticesMap.clear()
}
