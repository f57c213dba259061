package com.welvibex.torvaTro.utils

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.TorvaTroApplication
import com.se.module.semodulemanager.storage.SEPersistentData

/**
 * Helpers for shared preferences.
 */
object PreferenceHelpers {
    /**
     * Offline-state codes are persisted as ints under KEY_OFFLINE_STATE. Changing a value would
     * make stored states read differently. A missing key reads as STATE_OK, so both offline-state
     * checks return false until a state is written.
     */
    private const val STATE_OK = 0
    private const val STATE_ASK_USER = 1
    private const val STATE_USER_DENIED = 2
    private const val STATE_USER_AGREE = 3
    private const val KEY_ONBOARDING_VISITED = "Onboarding_Visited"
    private const val KEY_HOME_ONBOARDING_VISITED = "Home_Onboarding_Visited"
    private const val KEY_JUST_SIGNED_UP = "User_JustSignedUp"
    val KEY_KINVEY_USER = "kinvey_user_profile"
    private const val KEY_LAST_USED_OBSOLESCENCE_EMAIL = "last_obsolescence_email"
    private const val KEY_OBSOLESCENCE_EMAILS = "obsolescence_emails"
    private const val KEY_APP_NAME = "App Name"
    private val KEY_ENV_SELECTED = "selected_env"
    private const val KEY_ONBOARDING_POPUP_DISPLAYED = "Onboarding_Popup Displayed"
    private const val KEY_OFFLINE_STATE = "offline state"
    private const val KEY_JOIN_PRM_SEEN = "join_prm_seen"
    const val SEARCH_HISTORY = "SEARCH_HISTORY"
    private const val SEARCH_DEALERS_HISTORY = "search_dealers_zip_history"
    private const val SEARCH_TRANSACTION_HISTORY = "search_transaction_history"
    private const val KEY_OFFLINE_CATALOG_SYNCED = "offline_catalog_synced"
    private val PROFILE_TITLE = "profileTitle"
    private const val CART_SYNC_TIME = "Cart_Sync_Time"
    private const val RECENTLYVIEWED_SYNC_TIME = "RecentlyViewed_Sync_Time"
    private const val SYNC_TASK_ONETIME_COMPLETED = "SyncTask_OneTime_Completed"
    const val APP_VERSION = "AppVersion"
    private const val KEY_ROOT_INFO_TRACKED = "rit"
    private const val KEY_IS_ACCEPTED_ANALYTICS = "is_accepted_analytics"

    /**
     * Builds "<package>_preferences", the file name Android uses for its default shared
     * preferences, so every helper here shares that one file with any code that uses the default
     * preferences.
     */
    private fun getDefaultPrefsName(context: Context) =
        "${context.packageName}_preferences"

    fun setRootTracked(context: Context) =
        SEPersistentData.putBoolean(context, getDefaultPrefsName(context), KEY_ROOT_INFO_TRACKED, true)

    fun isRootTracked(context: Context) =
        SEPersistentData.getBoolean(context, getDefaultPrefsName(context), KEY_ROOT_INFO_TRACKED, false)

    /**
     * A null version is stored as -1, the same value getAppVersion returns for a missing key, so
     * "never set" and "set to null" cannot be told apart.
     */
    fun setAppVersion(context: Context, version: Int?) =
        SEPersistentData.putInt(context, getDefaultPrefsName(context), APP_VERSION, version ?: -1)

    fun getAppVersion(context: Context) =
        SEPersistentData.getInt(context, getDefaultPrefsName(context), APP_VERSION, -1)

    /**
     * Lets callers tell an absent key from one holding its default value. The typed getters cannot
     * make that distinction.
     */
    fun hasKeyExist(context: Context, key: String) =
        SEPersistentData.contains(context, getDefaultPrefsName(context), key)

    fun setBoolean(context: Context, key: String, value: Boolean) =
        SEPersistentData.putBoolean(context, getDefaultPrefsName(context), key, value)

    fun getBoolean(context: Context, key: String, defaultValue: Boolean = false) =
        SEPersistentData.getBoolean(context, getDefaultPrefsName(context), key, defaultValue)

    /**
     * False until syncTaskOneTimeCompleted writes true, and false again after
     * clearSyncTaskOneTimeCompleted removes the key.
     */
    fun fetchSyncTaskOneTimeCompleted(context: Context) =
        SEPersistentData.getBoolean(context, getDefaultPrefsName(context), SYNC_TASK_ONETIME_COMPLETED, false)

    fun clearSyncTaskOneTimeCompleted(context: Context) =
        SEPersistentData.remove(context, getDefaultPrefsName(context), SYNC_TASK_ONETIME_COMPLETED)

    /**
     * 0 means no recently viewed sync has been recorded, either because none ran yet or because
     * the time was cleared.
     */
    fun fetchRecentlyViewedSyncTime(context: Context) =
        SEPersistentData.getLong(context, getDefaultPrefsName(context), RECENTLYVIEWED_SYNC_TIME, 0)

    /**
     * Refresh Cart's last sync time
     * @param context: App context
     * @param time: Timestamp of Cart's last sync
     */
    fun refreshCartSyncTime(context: Context, time: Long) =
        SEPersistentData.putLong(context, getDefaultPrefsName(context), CART_SYNC_TIME, time)

    fun refreshRecentlyViewedSyncTime(context: Context, time: Long) =
        SEPersistentData.putLong(context, getDefaultPrefsName(context), RECENTLYVIEWED_SYNC_TIME, time)

    /**
     * Get Cart's last sync time
     * @param context: App context
     */
    fun getCartSyncTime(context: Context) =
        SEPersistentData.getLong(context, getDefaultPrefsName(context), CART_SYNC_TIME, 0)


    /**
     * Clear Cart's last sync time
     * @param context: App context
     */
    fun clearCartSyncTime(context: Context) =
        SEPersistentData.remove(context, getDefaultPrefsName(context), CART_SYNC_TIME)

    /**
     * Clear RecentlyViewed last sync time
     * @param context: App context
     */
    fun clearRecentlyViewedSyncTime(context: Context) =
        SEPersistentData.remove(context, getDefaultPrefsName(context), RECENTLYVIEWED_SYNC_TIME)

    fun syncTaskOneTimeCompleted(context: Context) =
        SEPersistentData.putBoolean(context, getDefaultPrefsName(context), SYNC_TASK_ONETIME_COMPLETED, true)

    /**
     * Set join PRM page has been seen
     * @param context: App context
     */
    fun setJoinPrmSeen(context: Context) =
        SEPersistentData.putBoolean(context, getDefaultPrefsName(context), KEY_JOIN_PRM_SEEN, true)

    /**
     * Check if join PRM page has been seen
     * @param context: App context
     * @return <code>true</code> If join PRM page has been seen, <code>false</code> otherwise
     */
    fun isJoinPrmSeen(context: Context) =
        SEPersistentData.getBoolean(context, getDefaultPrefsName(context), KEY_JOIN_PRM_SEEN, false)

    /**
     * Keeps at most the last five entries and stores them newest first. For example, [a, b, c, d,
     * e, f] keeps [b, c, d, e, f] and stores ["f", "e", "d", "c", "b"]. The returned list has the
     * same order as the stored one.
     */
    fun setDealersSearchHistory(context: Context, searches: ArrayList<String>): List<String> {
        val last5elements = searches.takeLast(5)
        // Gson writes the list as a JSON array string, which getDealersSearchHistory reads back.
        val jsonUserHistory = Gson().toJson(last5elements.reversed())
        SEPersistentData.putString(
            context,
            getDefaultPrefsName(context),
            SEARCH_DEALERS_HISTORY,
            jsonUserHistory
        )
        // Returns a fresh reversed copy in the same order as the stored JSON, not the caller's
        // list.
        return last5elements.reversed()
    }

    /**
     * A missing key falls back to "[]", so a history that was never saved reads as an empty list.
     */
    fun getDealersSearchHistory(context: Context): ArrayList<String> {
        val jsonUserHistory =
            SEPersistentData.getString(context, getDefaultPrefsName(context), SEARCH_DEALERS_HISTORY, "[]")
        // The anonymous TypeToken subclass keeps the ArrayList<String> element type at runtime,
        // which erasure would otherwise lose and Gson would need.
        val typeToken = object : TypeToken<ArrayList<String>>() {}.type
        return Gson().fromJson<ArrayList<String>>(jsonUserHistory, typeToken)
    }

    /**
     * Tri-state result: null means the key was never written, so the user has not been asked yet.
     * The false default is never returned, because the read only happens when the key exists.
     */
    fun getUserAcceptedAnalyticsValue(context: Context): Boolean? =
        if (SEPersistentData.contains(context, getDefaultPrefsName(context), KEY_IS_ACCEPTED_ANALYTICS)) {
            SEPersistentData.getBoolean(context, getDefaultPrefsName(context), KEY_IS_ACCEPTED_ANALYTICS, false)
        } else { null }

    fun setUserAcceptedAnalyticsValue(context: Context, value: Boolean) =
        SEPersistentData.putBoolean(context, getDefaultPrefsName(context), KEY_IS_ACCEPTED_ANALYTICS, value)

    /**
     * Get selected environment
     * @param context: App context
     * @return Position of selected environment
     */
    fun getSelectedEnv(context: Context) =
        SEPersistentData.getInt(context, getDefaultPrefsName(context), KEY_ENV_SELECTED, 0)

    /**
     * Set selected environment
     * @param context: App context
     * @param pos: Position of selected environment
     */
    fun setSelectedEnv(context: Context, pos: Int) =
        SEPersistentData.putInt(context, getDefaultPrefsName(context), KEY_ENV_SELECTED, pos)

    /**
     * Set onboarding has been visited
     * @param context: App context
     * @param isVisited: true if onboarding has been visited
     */
    fun setOnboardingVisited(context: Context, isVisited: Boolean) =
        SEPersistentData.putBoolean(context, getDefaultPrefsName(context), KEY_ONBOARDING_VISITED, isVisited)

    /**
     * Check if onboarding has been visited
     * @param context: App context
     * @return <code>true</code> If onboarding has been visited, <code>false</code> otherwise
     */
    fun isOnboardingVisited(context: Context) =
        SEPersistentData.getBoolean(context, getDefaultPrefsName(context), KEY_ONBOARDING_VISITED, false)

    /**
     * Set just signed up
     * @param context: App context
     * @param isJustSignedUp: true if the user just signed up
     */
    fun setJustSignedUp(context: Context, isJustSignedUp: Boolean) =
        SEPersistentData.putBoolean(context, getDefaultPrefsName(context), KEY_JUST_SIGNED_UP, isJustSignedUp)

    /**
     * Check if the user just signed up
     * @param context: App context
     * @return <code>true</code> If the user just signed up, <code>false</code> otherwise
     */
    fun isJustSignedUp(context: Context) =
        SEPersistentData.getBoolean(context, getDefaultPrefsName(context), KEY_JUST_SIGNED_UP, false)

    /**
     * Set home onboarding has been visited
     * @param context: App context
     * @param isVisited: true if onboarding has been visited
     */
    fun setHomeOnboardingVisited(context: Context, isVisited: Boolean = true) =
        SEPersistentData.putBoolean(context, getDefaultPrefsName(context), KEY_HOME_ONBOARDING_VISITED, isVisited)

    /**
     * Check if home onboarding has been visited
     * @param context: App context
     * @return <code>true</code> If onboarding has been visited, <code>false</code> otherwise
     */
    fun isHomeOnboardingVisited(context: Context) =
        SEPersistentData.getBoolean(context, getDefaultPrefsName(context), KEY_HOME_ONBOARDING_VISITED, false)

    /**
     * Set onboarding popup has been displayed
     * @param context: App context
     * @param isDisplayed: true if onboarding popup has been displayed
     */
    fun setOnboardingPopupDisplayed(context: Context, isDisplayed: Boolean) =
        SEPersistentData.putBoolean(context, getDefaultPrefsName(context), KEY_ONBOARDING_POPUP_DISPLAYED, isDisplayed)

    /**
     * Check if onboarding popup has been displayed
     * @param context: App context
     * @return <code>true</code> If onboarding popup has been displayed, <code>false</code> otherwise
     */
    fun isOnboardingPopupDisplayed(context: Context) =
        SEPersistentData.getBoolean(context, getDefaultPrefsName(context), KEY_ONBOARDING_POPUP_DISPLAYED, false)

    /**
     * Set Offline State to OK
     * @param context: App context
     */
    fun setOfflineStateOk(context: Context) =
        SEPersistentData.putInt(context, getDefaultPrefsName(context), KEY_OFFLINE_STATE, STATE_OK)

    /**
     * Check if Offline State is USER_DENIED
     * @param context: App context
     * @return <code>true</code> If Offline State is USER_DENIED, <code>false</code> otherwise
     */
    fun isOfflineStateUserDenied(context: Context) =
            SEPersistentData.getInt(context, getDefaultPrefsName(context), KEY_OFFLINE_STATE, STATE_OK) == STATE_USER_DENIED

    /**
     * Check if Offline State is USER_AGREE
     * @param context: App context
     * @return <code>true</code> If Offline State is USER_AGREE, <code>false</code> otherwise
     */
    fun isOfflineStateUserAgreed(context: Context) =
            SEPersistentData.getInt(context, getDefaultPrefsName(context), KEY_OFFLINE_STATE, STATE_OK) == STATE_USER_AGREE

    /**
     * Set search history
     * @param context: App context
     * @param data: search prhase
     */
    fun setSearchHistory(context: Context, data: String) =
        SEPersistentData.putString(context, getDefaultPrefsName(context), SEARCH_HISTORY, data)

    /**
     * get search history
     * @param context: App context
     * @return string value of search history
     */
    fun getSearchHistory(context: Context) =
        SEPersistentData.getString(context, getDefaultPrefsName(context), SEARCH_HISTORY, "") ?: ""

    /**
     * Set app name
     * @param context: App context
     * @param data: app name
     */
    fun setAppName(context: Context, data: String?) =
        SEPersistentData.putString(context, getDefaultPrefsName(context), KEY_APP_NAME, data)

    /**
     * get app name
     * @param context: App context
     * @return string value of app name
     */
    fun getAppName(context: Context) =
        SEPersistentData.getString(context, getDefaultPrefsName(context), KEY_APP_NAME, null)

    /**
     * get cached e-mail from the settings preferences
     * @param context: App context
     * @return cached e-mail, or null if none
     */
    fun getEmailFromCache(context: Context) =
        SEPersistentData.getString(context, "settings_preferences", "seemail", null)

    /**
     * Clear search history
     * @param context: App context
     */
    fun clearSearchHistory(context: Context) =
        SEPersistentData.remove(context, getDefaultPrefsName(context), SEARCH_HISTORY)


    /**
     * Same scheme as the dealers history, but capped at ten. For example, twelve searches keep the
     * last ten, stored newest first.
     */
    fun setTransactionSearchHistory(context: Context, searches: ArrayList<String>): List<String> {
        val last10elements = searches.takeLast(10)
        val jsonUserHistory = Gson().toJson(last10elements.reversed())
        SEPersistentData.putString(
            context,
            getDefaultPrefsName(context),
            SEARCH_TRANSACTION_HISTORY,
            jsonUserHistory
        )
        return last10elements.reversed()
    }

    /**
     * A missing key falls back to "[]", so a missing transaction history reads as an empty list.
     */
    fun getTransactionSearchHistory(context: Context): ArrayList<String> {
        val jsonUserHistory =
            SEPersistentData.getString(context, getDefaultPrefsName(context), SEARCH_TRANSACTION_HISTORY, "[]")
        val typeToken = object : TypeToken<ArrayList<String>>() {}.type
        return Gson().fromJson<ArrayList<String>>(jsonUserHistory, typeToken)
    }

    /**
     * get obsolesence email list
     * @param context: App context
     * @return list with text separated with ";"
     */
    fun getObsolescenceEmailsList(context: Context) =
            SEPersistentData.getString(context, getDefaultPrefsName(context),
                    KEY_OBSOLESCENCE_EMAILS, "")
                    ?.takeIf { it.isNotEmpty() }
                    ?.split(";")
                    ?.toList()
                    .orEmpty()

    /**
     * add new email to last used email
     * @param context: App context
     * @param email: String
     */
    fun addObsolescenceEmail(context: Context, email: String) {
        // A missing or null value becomes "", so the first email is stored without a leading
        // separator.
        val emails = SEPersistentData.getString(context, getDefaultPrefsName(context), KEY_OBSOLESCENCE_EMAILS, "").orEmpty()
        // New emails are prepended with ";", so the list reads newest first. For example, "b@x"
        // followed by adding "a@x" gives "a@x;b@x". Duplicates are not removed, and an address
        // containing ";" comes back as separate entries when the list is split on read.
        val value = if (emails.isEmpty()) email else "$email;$emails"
        SEPersistentData.putString(context, getDefaultPrefsName(context), KEY_OBSOLESCENCE_EMAILS, value)
    }

    /**
     * get last used email
     * @param context: App context
     * @return string value
     */
    fun getObsolescenceLastUsedEmail(context: Context) = SEPersistentData.getString(context, getDefaultPrefsName(context), KEY_LAST_USED_OBSOLESCENCE_EMAIL, "").orEmpty()

    /**
     * set last used email
     * @param context: App context
     * @param email: String
     */
    fun setObsolescenceLastUsedEmail(context: Context, email: String) =
            SEPersistentData.putString(context, getDefaultPrefsName(context), KEY_LAST_USED_OBSOLESCENCE_EMAIL, email)

    /**
     * clear all Preferences
     * @param context App context
     */
    fun clear(context: Context) {
        // Wipes the whole default file, including analytics consent, offline state, onboarding
        // flags, sync times, search histories and reward data. The "settings_preferences" file
        // read by getEmailFromCache is a separate file and is left untouched.
        SEPersistentData.clear(context, getDefaultPrefsName(context))
    }

    /**
     * Save users title locally
     * @param context App context
     * @param title Profile Title
     */
    fun saveGuestProfileTitle(context: Context, title: String?): Boolean =
            SEPersistentData.putString(context, getDefaultPrefsName(context), PROFILE_TITLE, title)

    /**
     *  get users title locally
     * @param context App context
     * * @return Title
     */
    fun getGuestProfileTitle(context: Context): String? =
            SEPersistentData.getString(context, getDefaultPrefsName(context), PROFILE_TITLE, "")

    /**
     * Clear profile title
     * @param context App context
     */
    fun clearPersistentTitle(context: Context) = SEPersistentData.remove(context, getDefaultPrefsName(context), PROFILE_TITLE)

    /**
     * Uses the application instance instead of a caller-supplied Context, so it can be called
     * without one. Any key is accepted, so reward keys share the default file with the fixed keys
     * above. A null value is passed through to putString.
     */
    fun saveRewardDataInPreference(value: String?, key: String) {
        SEPersistentData.putString(
            TorvaTroApplication.getInstance(),
            getDefaultPrefsName(TorvaTroApplication.getInstance()),
            key,
            value
        )
    }

    /**
     * A missing or null value reads as "", so callers never receive null.
     */
    fun getRewardDataFromPreference(key : String ): String =
        SEPersistentData.getString(TorvaTroApplication.getInstance(), getDefaultPrefsName(TorvaTroApplication.getInstance()), key, "")
            ?: ""

}
