/*
 * Sends user and install attributes, and named events, to the notification center module. Each
 * call builds a fresh map, hands it to SENotificationCenterModule.getInstance() and then logs it.
 * The calls share no state. When getInstance() returns null the data is dropped, but the log line
 * is still written. Keys come from SFMCConstants.Attribute.attribute and names from
 * SFMCConstants.Event.event, so every helper ends up sending plain string-keyed maps.
 */
package com.welvibex.torvaTro.analytics

import android.content.Context
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import com.fenmeria.UserManager
import com.se.module.senotificationcenter.SENotificationCenterModule

object SFMCUtils {
    fun saveAppsFlyerConversionData(conversionData: MutableMap<String, Any>) {
        val map = HashMap<String, Any>()
        // Only keys that are present are copied, and a value that is not a String makes the cast
        // throw. With neither key present, an empty map is still sent.
        conversionData["media_source"]?.let {
            map["feature_has_appsflyer_source"] = it as String
        }
        conversionData["campaign"]?.let {
            map["feature_has_appsflyer_campaign"] = it as String
        }
        SENotificationCenterModule.getInstance()?.setAttributes(map)
        Log.e("SFMC_setAttributes", "attributes: $map")
    }

    fun setActiveUser(userManager: UserManager, context: Context) {
        val map = HashMap<String, Any>()
        // Nullable user fields are added only when set, so absent values are left out rather than
        // sent as null.
        userManager.sesa?.let {
            map[SFMCConstants.Attribute.SESA.attribute] = it
        }
        map[SFMCConstants.Attribute.USER_TYPE.attribute] =
            if (userManager.isGuestUser) "Guest" else "LoggedIn"
        map[SFMCConstants.Attribute.IS_PRM.attribute] = userManager.isPrmUser
        // Read at call time, so the value reflects the system notification setting as of this call
        // only.
        map[SFMCConstants.Attribute.PUSH_NOTIFICATIONS_ALLOWED.attribute] =
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        map[SFMCConstants.Attribute.IS_MYSE.attribute] = userManager.isMySEUser
        userManager.firstTimeAccessedToPRM?.let {
            map[SFMCConstants.Attribute.FIRST_TIME_ACCESSED_TO_PRM.attribute] = it
        }
        // The same creation date goes under one of two keys: FIRST_TIME_GUEST for guests,
        // FIRST_TIME_LOGIN otherwise.
        userManager.userCreationDate?.let {
            if (userManager.isGuestUser) {
                map[SFMCConstants.Attribute.FIRST_TIME_GUEST.attribute] = it
            } else {
                map[SFMCConstants.Attribute.FIRST_TIME_LOGIN.attribute] = it
            }
        }
        map[SFMCConstants.Attribute.IS_CART_AVAILABLE.attribute] =
            userManager.isBasketAvailable
        SENotificationCenterModule.getInstance()?.setAttributes(map)
        Log.e("SFMC_setAttributes", "setActiveUser_attributes: $map")
    }

    fun setAttribute(key: SFMCConstants.Attribute, value: Long) {
        val map = hashMapOf(
            key.attribute to value
        )
        SENotificationCenterModule.getInstance()?.setAttributes(map)
        Log.e("SFMC_setAttributes", "attributes: $map")
    }

    fun setAttributes(values: Map<SFMCConstants.Attribute, Boolean>) {
        // Turns enum keys into their attribute strings. Two entries that share an attribute string
        // would collapse into one map entry.
        setAttributesFlat(values.mapKeys { it.key.attribute })
    }

    fun setAttributesFlat(values: Map<String, Boolean>) {
        SENotificationCenterModule.getInstance()?.setAttributes(values)
        Log.e("SFMC_setAttributes", "attributes: $values")
    }

    fun trackEvent(event: SFMCConstants.Event) {
        SENotificationCenterModule.getInstance()?.trackEvent(event.event, null)
        Log.e("SFMC_trackEvent", "event: ${event.event}")
    }

    /**
     * Sends a one-entry payload, but only the event name is logged.
     */
    fun trackEvent(event: SFMCConstants.Event, key: String, value: String) {
        val map = hashMapOf(
            key to value
        )
        SENotificationCenterModule.getInstance()?.trackEvent(event.event, map)
        Log.e("SFMC_trackEvent", "event: ${event.event}")
    }
}
