/*
 * Forwards user identity, user properties, campaign ids and events to an SEAnalyticsModule that
 * uses a Firebase service. Events other than screen views also go to TealiumManager. init has to
 * run first. Before that the module is null, and the safe calls skip it without error. updateUser
 * turns UserManager fields into fixed property keys, and each key is passed through
 * setUserProperty.
 */
package com.welvibex.torvaTro.analytics

import android.app.Application
import com.fenmeria.UserManager
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.utils.storage.AwsSecureStorage
import com.se.module.seanalytics.SEAnalyticsModule
import com.se.module.seanalytics.services.SEFirebaseService

object Analytics55 {

	/**
	 * This stays null until init runs, so every ?. call made earlier reaches no module.
	 */
	private var analytics: SEAnalyticsModule? = null
	/**
	 * Reading this before init throws UninitializedPropertyAccessException.
	 */
	internal lateinit var app: Application

	val mOrganic = "organic"

	/**
	 * Calling init again replaces the module with a new activated instance.
	 */
	fun init(app: Application) {
		this.app = app
		analytics = SEAnalyticsModule.createInstance(app, SEFirebaseService())
		analytics?.activate()
	}

	/**
	 * A missing profile or area of focus sends null values, while a missing country sends empty
	 * strings.
	 */
	fun updateUser(user: UserManager) {
		setUserProperty("app_customer_classif_l1", user.details?.profile?.getProfileEnglishTitle())
		setUserProperty("app_customer_classif_l1_code", user.details?.profile?.code)
		setUserProperty("app_customer_classif_l2", user.details?.areaOfFocus?.getProfileEnglishTitle())
		setUserProperty("app_customer_classif_l2_code", user.details?.areaOfFocus?.areaOfFocusCode)
		// The guest flag is sent as the capitalized strings "True" or "False".
		setUserProperty("is_guest_user", if (user.isGuestUser) "True" else "False")
		setUserProperty("digital_platform", "TorvaTroApp")
		setUserProperty("digital_platform_country", user.country?.code ?: "")
		setUserProperty("language", user.country?.languageAndroid ?: "")
	}

	fun setUserId(id: String?) {
		logAnalyticsEvent("id = $id")
		analytics?.setUserID(id)
	}

	fun setUserProperty(prop: String, value: String?) {
		logAnalyticsEvent("$prop = $value")
		analytics?.setUserProperty(prop, value)
	}

	fun setCampaignId(prop: String, value: String?) {
		// Null and organic values never reach storage or the analytics module. Any other value is appended
		// to a stored non-organic id, or replaces an empty or "organic" one: stored "a" plus "b"
		// becomes "a , b".
		if (value != null && value != mOrganic) {
			val awsSecureStorage = AwsSecureStorage(TorvaTroApplication.getInstance())
			val previousCampaignId = awsSecureStorage.getCampaignId()

			// Non-organic campaign ids are appended to the ones already stored
			if (previousCampaignId.isNotEmpty() && previousCampaignId != mOrganic) {
				val updatedCampaignIds = "$previousCampaignId , $value"
				awsSecureStorage.setCampaignId(updatedCampaignIds)
			} else {
				awsSecureStorage.setCampaignId(value)
			}
			// The stored value is read back, so the full accumulated list is logged and sent, not
			// only the new value.
			logAnalyticsEvent("$prop = ${awsSecureStorage.getCampaignId()}")

			analytics?.setUserProperty(prop, awsSecureStorage.getCampaignId())
		}
	}

	fun logEvent(event: A55Event) {
		logAnalyticsEvent(event.toString())
		analytics?.logEvent(event.name, event.bundle)

		// Screen views stop here because AnalyticsUtil.trackScreen sends its own Tealium view.
		if (event.name == "screen_view") {
			return
		}
		TealiumManager.trackEventForA55Event(event)
	}

	private fun logAnalyticsEvent(message: String) {}
}
