/*
 * Wraps authentication and profile actions as request messages on SEBus. Each function builds an
 * SEBusMessage with a fixed topic string, sends it from the given module to that module's
 * subscriptions, and passes the reply to the caller's callback. Some functions attach a data map;
 * its keys, such as "activity", are what the handler of that topic reads. The private constructor
 * leaves the companion functions as the only entry points, and no state is kept between calls.
 */
package com.se.module.semodulemanager.bus.message.authentication

import android.app.Activity
import com.se.module.semodulemanager.bus.SEBus
import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.semodulemanager.model.SEModule

/**
 * Set of common bus message actions
 */
class SEBusAuthentication private constructor() {
    companion object {
        /**
         * Refresh authentication token
         * Deprecated. Use getToken instead
         */
        @Deprecated("Deprecated. Use getToken instead", ReplaceWith("getToken(from, callback)"))
        fun refreshToken(activityAllowed: Boolean, from: SEModule, callback: (SEBusMessage) -> Unit) {
            // Under "activity" this stores a Boolean flag, while showProfile and the web-page
            // functions store an Activity under the same key, so the value type depends on the
            // topic.
            val data = mutableMapOf<String, Any>()
            data["activity"] = activityAllowed

            // The reply lambda drops a null response, so the callback runs only when a message
            // comes back; the other functions here use the same pattern.
            SEBus.request(SEBusMessage("seidms.refreshtoken", from, data), from.subscriptions) { it?.let(callback) }
        }

        /**
         * Refresh authentication token
         */
        fun getToken(from: SEModule, callback: (SEBusMessage) -> Unit) {
            // Uses the same topic as refreshToken but sends no data map, so the handler receives
            // no activity flag.
            SEBus.request(SEBusMessage("seidms.refreshtoken", from), from.subscriptions) { it?.let(callback) }
        }

        /**
         * Request for a token refresh
         */
        fun forceRefreshToken(from: SEModule, callback: (SEBusMessage) -> Unit) {
            // Goes to the "seauth" topic family rather than the "seidms" one used by getToken.
            SEBus.request(SEBusMessage("seauth.forcerefreshtoken", from), from.subscriptions) { it?.let(callback) }
        }

        /**
         * Show user profile
         */
        fun showProfile(activity: Activity, from: SEModule, callback: (SEBusMessage) -> Unit) {
            val data = mutableMapOf<String, Any>()
            data["activity"] = activity

            SEBus.request(SEBusMessage("seauth.showprofile", from, data), from.subscriptions) { it?.let(callback) }
        }

        /**
         * Show progressive profile for the given sections
         */
        fun showProgressiveProfile(activity: Activity, sections: List<String>, from: SEModule, callback: (SEBusMessage) -> Unit) {
            val data = mutableMapOf<String, Any>()
            data["activity"] = activity
            // The caller's list is put into the map as-is, with its order unchanged.
            data["sections"] = sections

            SEBus.request(SEBusMessage("seidms.showprofilecompletion", from, data), from.subscriptions) { it?.let(callback) }
        }

        /**
         * Open profile web page
         */
        fun openWebProfilePage(activity: Activity, from: SEModule, callback: (SEBusMessage) -> Unit) {
            val data = mutableMapOf<String, Any>()
            data["activity"] = activity

            SEBus.request(SEBusMessage("seauth.openwebprofile", from, data), from.subscriptions) { it?.let(callback) }
        }

        /**
         * Open identity web page
         */
        fun openWebManageIdentity(activity: Activity, type: String, mode: String, from: SEModule, callback: (SEBusMessage) -> Unit) {
            val data = mutableMapOf<String, Any>()
            data["activity"] = activity
            // The parameter named type is sent under the key "identityType", so handlers must read
            // that key.
            data["identityType"] = type
            data["mode"] = mode

            SEBus.request(SEBusMessage("seauth.openwebmanageidentity", from, data), from.subscriptions) { it?.let(callback) }
        }

        /**
         * Refresh persistent data
         */
        fun refreshPersistentData(from: SEModule, callback: (SEBusMessage) -> Unit) {
            SEBus.request(SEBusMessage("seauth.refreshpersistentdata", from), from.subscriptions) { it?.let(callback) }
        }

        /**
         * Save user data
         */
        fun saveUserData(userData: MutableMap<String, Any>, from: SEModule, callback: (SEBusMessage) -> Unit) {
            // The caller's map is used directly as the message data, so its own keys reach the
            // handler at the top level.
            SEBus.request(SEBusMessage("seidms.setuserdata", from, userData), from.subscriptions) { it?.let(callback) }
        }
    }
}
