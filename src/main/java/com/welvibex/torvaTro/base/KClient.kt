/*
 * Wraps one lazily built Kinvey client and exposes the active user's stored fields as typed
 * properties that read and write entries in the user's key-value map. The user's details are
 * parsed from a raw map into KinveyUpdateProfile and cached until null is assigned. init must run
 * before any other member, because every accessor goes through instance, which throws otherwise.
 * Local edits reach the server only through update or updateUser. retrieve pulls the user from the
 * server, replaces the active user and sends a local broadcast that depends on whether the
 * country, profile or area of focus changed. Both Single logout variants flush local state and
 * caches before contacting the server.
 */
package com.welvibex.torvaTro.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.support.v4.content.LocalBroadcastManager
import android.webkit.WebStorage
import com.google.api.client.util.ArrayMap
import com.google.gson.Gson
import com.kinvey.android.Client
import com.kinvey.android.callback.KinveyUserCallback
import com.kinvey.android.model.User
import com.kinvey.android.store.UserStore
import com.kinvey.java.core.KinveyClientCallback
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.base.data.model.CountryModel
import com.welvibex.torvaTro.base.data.model.KinveyUpdateProfile
import com.welvibex.torvaTro.base.data.model.PrmStatus
import com.welvibex.torvaTro.base.data.remote.CartsDataStore
import com.welvibex.torvaTro.base.data.remote.FavoriteDataStore
import com.welvibex.torvaTro.base.data.remote.RecommendedDataStore
import com.welvibex.torvaTro.base.model.AssetOptions
import com.welvibex.torvaTro.base.model.TemporaryAccount
import com.welvibex.torvaTro.utils.addTo
import com.welvibex.torvaTro.utils.getAppVersion
import com.welvibex.torvaTro.utils.PreferenceHelpers
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.io.StringReader

object KClient {

    private const val KEY_TEMPORARY_ACCOUNT_ACCESS = "temporaryAccountAccess"
    private const val KEY_TEMPORARY_ACCOUNT_ACCESS_ITB = "temporaryAccountAccessITB"
    private const val KEY_DEFAULT_MY_SE_ACCOUNT = "defaultMySEAccount"
    private const val KEY_DEFAULT_MY_SE_ACCOUNT_ITB = "defaultMySEAccountITB"
    private const val KEY_ASSET_OPTIONS = "assetOptions"
    const val ACTION_COUNTRY_PROFILE_CHANGED = "countryChanged"
    const val ACTION_SHOW_INSTANT_UPDATE = "ACTION_SHOW_INSTANT_UPDATE"
    private const val DEBUG_TAG = "KClient"
    @SuppressLint("StaticFieldLeak")
    private var client: Client<User>? = null

    /**
     * Only the first call builds the client; later calls keep the existing one and ignore their
     * context.
     */
    @JvmStatic fun init(context: Context) {
        if (client == null) {
            client = Client.Builder(context)
                .setBaseUrl("https://se-baas.kinvey.com")
                .setDeltaSetCache(true)
                .build()

            // The app version is set only when getAppVersion returns non-null.
            context.getAppVersion()?.let {
                client?.setClientAppVersion(it)
            }
            client?.setRequestTimeout(60000) // 1min
        }
    }

    /**
     * Throws IllegalAccessError, after printing its stack trace, when init has not yet run.
     */
    @JvmStatic val instance: Client<User>
        get() {
            if (client == null) {
                val error = IllegalAccessError("You must call KClient.init(context) before calling KClient.getInstance()")
                error.printStackTrace()
                throw error
            } else {
                return client!!
            }
        }

    /**
     * Setters here change only the local user map; the values reach the server only through update
     * or updateUser.
     */
    var userEmail: String?
        get() = instance.activeUser.get(EMAIL) as String?
        set(email) {
            instance.activeUser.put(EMAIL, email)
        }

    var userFirstName: String?
        get() = instance.activeUser.get(FIRST_NAME) as String?
        set(firstName) {
            instance.activeUser.put(FIRST_NAME, firstName)
        }

    var userLastName: String?
        get() = instance.activeUser.get(LAST_NAME) as String?
        set(lastName) {
            instance.activeUser.put(LAST_NAME, lastName)
        }

    /**
     * The safe cast makes a non-String stored value read as null.
     */
    var userCountry: String?
        get() = instance.activeUser.get(COUNTRY) as? String
        set(country) {
            instance.activeUser.set(COUNTRY, country)
        }

    var userProfile: String?
        get() = instance.activeUser.get(PROFILE) as? String
        set(profile) {
            instance.activeUser.set(PROFILE, profile)
        }

    var userPhone: String?
        get() = instance.activeUser.get(PHONE) as String?
        set(phone) {
            instance.activeUser.put(PHONE, phone)
        }

    /**
     * @return the userName of the user.
     */
    fun getUserName(): String? {
        return instance.activeUser.username
    }

    /**
     * Sets the username for the user in Kinvey client
     */
    fun setUserName(username: String?) {
        instance.activeUser.username = username
    }

    /**
     * Get the country id of the current user logged in
     *
     * @return `null` if the `country` is not available
     */
    val countryIdFromDetails: String?
        get() {
            // The stored details can be either a parsed KinveyUpdateProfile or the raw ArrayMap
            // from the server, so both shapes are handled; in the raw case the id is the nested
            // country map's "_id" entry.
            val item = instance.activeUser.get(DETAILS)
            if (item is KinveyUpdateProfile) {
                return item.country?.id
            } else if (item is ArrayMap<*, *>) {
                val countryModel = item[COUNTRY] as? ArrayMap<String, Any>
                return countryModel?.get("_id") as? String
            }
            return null
        }

    /**
     * @return A model containing information about the current user's country.
     */
    val country: CountryModel
        get() {
            val details = this.details
            val country = details?.country
            // The cached country is used only when it has both an Android language and a code.
            if (country != null && country.languageAndroid != null && country.code != null) {
                return country
            }
            // Assigning null clears only the cached field, because the setter skips the user map
            // for null, so the next read re-parses the user's stored details; the !! throws if
            // that result still has no country.
            this.details = null
            return this.details?.country!!
        }

    // Cached copy of the user's details, parsed lazily from the active user
    var details: KinveyUpdateProfile? = null
        get() {
            // Parsing happens only while the cache is empty; a non-null result is reused until
            // null or a new profile is assigned.
            if (field == null) {
                val item = instance.activeUser.get(DETAILS)
                if (item is KinveyUpdateProfile) field = item
                // A raw map is converted to JSON with Gson so that Kinvey's object parser can
                // build the typed profile; an IOException while parsing leaves the cache null.
                val json = if (item is KinveyUpdateProfile) null else Gson().toJson(item as ArrayMap<*, *>?)
                if (json != null) {
                    val reader = StringReader(json)
                    field = try {
                        instance.objectParser.parseAndClose(reader, KinveyUpdateProfile::class.java)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        null
                    }
                }
            }
            return field
        }
        set(profile) {
            // Null clears the cache but leaves the user's stored details untouched; a non-null
            // profile also replaces the user's DETAILS entry locally.
            field = profile
            if (profile != null) {
                instance.activeUser.put(DETAILS, profile)
            }
        }

    /**
     * Replaces the client's active user and, when the application instance exists, also stores the
     * user in preferences.
     */
    fun setActiveUser(user: User) {
        instance.activeUser = user
        TorvaTroApplication.getInstance()?.let {
            PreferenceHelpers.storeUser(it, user)
        }
    }

    /**
     * The new user must be active before details is assigned, because the details setter writes
     * into the active user.
     */
    internal fun setActiveUser(user: User, profile: KinveyUpdateProfile?) {
        setActiveUser(user)
        details = profile
    }

    /**
     * Clears the locally stored details, area of focus and PRM status of the active user,
     * and optionally the local caches as well.
     */
    fun flush(clearCache: Boolean = false) {
        // Does nothing when no user is active. areaOfFocus and prmStatusType are written as null
        // into the user's map, while details only loses its cache.
        if (instance.activeUser != null) {
            details = null
            areaOfFocus = null
            prmStatusType = null

            if (clearCache) {
                clearCache()
            }
        }
    }

    /**
     * Clears the cart, recommended and favorite data stores and all WebView storage; it does not
     * touch the active user.
     */
    fun clearCache() {
        CartsDataStore().clear()
        RecommendedDataStore().clear()
        FavoriteDataStore().clear()
        WebStorage.getInstance().deleteAllData()
    }

    fun updateUser(kinveyUserCallback: KinveyClientCallback<User>) {
        instance.activeUser.update(kinveyUserCallback)
    }

    /**
     * @return `true` if the active user has no email
     */
    fun isImplicitUser(): Boolean {
        // Reads through userEmail, which dereferences the active user directly; isGuestUser
        // instead treats a missing user as a guest.
        return userEmail.isNullOrEmpty()
    }

    /**
     * @return `true` if there's no active user or the active user has no email.
     */
    fun isGuestUser(): Boolean {
        // Returns true when there is no active user, no email entry, a non-String email or an
        // empty string; only a non-empty String email gives false.
        return instance.activeUser?.get(EMAIL)?.let {
            it as? String
        }?.isEmpty() ?: true
    }

    /**
     * This way we log out entirely from Kinvey service, on server side.
     */
    fun logout(cb: KinveyClientCallback<Void>) {
        UserStore.logout(instance, cb)
    }

    val fullUserName: String
        get() {
            // Joins the available names with a single space: first "Ann" and last "Lee" give "Ann
            // Lee", only last "Lee" gives "Lee", and neither gives an empty string.
            var value = ""

            if (userFirstName != null)
                value += userFirstName

            if (userLastName != null) {
                if (value.isNotEmpty())
                    value += " "

                value += userLastName
            }

            return value
        }

    val isPRMUser: Boolean
        get() = prmStatusType == PRM_STATUS_DONE

    val isShowInstantUpdate: Boolean
        get() {
            val statusType = prmStatusType
            // True for the status types "auto" and "cta"; retrieve uses this to decide whether to
            // broadcast ACTION_SHOW_INSTANT_UPDATE.
            return statusType == PRM_STATUS_AUTO || statusType == PRM_STATUS_CTA
        }

    var areaOfFocus: String?
        get() {
            return instance.activeUser.get(AREA_OF_FOCUS) as? String
        }
        set(firstName) {
            instance.activeUser.put(AREA_OF_FOCUS, firstName)
        }

    /**
     * False when details, its profile or the flag is missing.
     */
    fun hasRetailorLocator(): Boolean = details?.profile?.retailorLocator ?: false

    /**
     * Follows details.areaOfFocus.features["reward"]["giftShopUrl"]; a missing or non-map step
     * yields null.
     */
    val giftShopUrl: String?
        get() = (details?.areaOfFocus?.features?.get("reward") as? ArrayMap<*, *>)
            ?.let { it as? ArrayMap<String, Any> }
            ?.get("giftShopUrl") as? String

    /**
     * True only when the stored temporary access map holds Boolean true under "result".
     */
    fun hasTemporaryAccount(): Boolean =
        getArrayMap(KEY_TEMPORARY_ACCOUNT_ACCESS)?.get("result") as? Boolean ?: false

    fun hasTemporaryAccountITB(): Boolean =
        getArrayMap(KEY_TEMPORARY_ACCOUNT_ACCESS_ITB)?.get("result") as? Boolean ?: false

    /**
     * Each rights check looks for a code in the account map's "rights" list ("PA" or "OS") and
     * gives false when the account or list is missing or the list is not an ArrayList.
     */
    fun hasPriceAndAvailability(): Boolean =
        (getMySEAccount()?.get("rights") as? ArrayList<*>)?.contains("PA") ?: false

    fun hasPriceAndAvailabilityForITB(): Boolean =
        (getFullITBAccount()?.get("rights") as? ArrayList<*>)?.contains("PA") ?: false

    fun hasOrderStatusAvailability(): Boolean =
        (getMySEAccount()?.get("rights") as? ArrayList<*>)?.contains("OS") ?: false

    fun hasOrderStatusITBAvailability(): Boolean =
        (getFullITBAccount()?.get("rights") as? ArrayList<*>)?.contains("OS") ?: false

    /**
     * Copies the name and purchaser id into a new TemporaryAccount, so write changes back through
     * setMySeAccount.
     */
    fun getMySeAccount(): TemporaryAccount? {
        val account = getMySEAccount()
        if (account != null) {
            val temporaryAccount = TemporaryAccount()
            account.let {
                temporaryAccount.accountName = it["accountName"] as? String
                temporaryAccount.purchaserID = it["purchaserID"] as? String
            }

            return temporaryAccount
        }
        return null
    }

    /**
     * Builds the ITB account through the two-argument constructor, or returns null when the ITB
     * entry is absent.
     */
    fun getITBAccount(): TemporaryAccount? {
        return getArrayMapGeneric(KEY_DEFAULT_MY_SE_ACCOUNT_ITB)?.let {
            TemporaryAccount(
                it["accountName"] as String?,
                it["purchaserID"] as String?
            )
        }
    }

    /**
     * Edits the existing account map in place; if the user has no such map, nothing is stored
     * locally, but update still saves the user to the server.
     */
    fun setMySeAccount(account: TemporaryAccount) {
        (instance.activeUser[KEY_DEFAULT_MY_SE_ACCOUNT] as? ArrayMap<String, Any?>)?.let {
            it["accountName"] = account.accountName
            it["purchaserID"] = account.purchaserID
        }
        update()
    }

    /**
     * Follows the same in-place rule as setMySeAccount, for the ITB entry.
     */
    fun setITBAccount(account: TemporaryAccount) {
        getArrayMapGeneric(KEY_DEFAULT_MY_SE_ACCOUNT_ITB)?.let {
            it["accountName"] = account.accountName
            it["purchaserID"] = account.purchaserID
        }
        update()
    }

    val assetTermsAccepted: Boolean?
        get(){
            // Null when no options map exists; otherwise the "termsAccepted" entry must be a
            // Boolean for the cast to succeed.
            return getArrayMapGeneric(KEY_ASSET_OPTIONS)?.let { it["termsAccepted"] as Boolean }
        }

    fun setAssetTermsAccepted(isTermsAccepted: Boolean) {
        // When no options map exists yet, a new options map is stored in its place.
        getArrayMapGeneric(KEY_ASSET_OPTIONS)?.let {
            it["termsAccepted"] = isTermsAccepted
        } ?: run {
           instance.activeUser[KEY_ASSET_OPTIONS] = ArrayMap.of<String, Any?>("termsAccepted", isTermsAccepted)
        }
        update()
    }

    fun getEZAccountContainer(): String {
        // Reads "ezselector_account_container" from the user's "config" map; the non-null cast
        // needs both the map and a String entry.
        return getConfig()?.get("ezselector_account_container") as String
    }

    private fun getMySEAccount(): ArrayMap<String, *>? {
        return getArrayMap(KEY_DEFAULT_MY_SE_ACCOUNT)
    }

    private fun getFullITBAccount(): ArrayMap<String, *>? {
        return getArrayMap(KEY_DEFAULT_MY_SE_ACCOUNT_ITB)
    }

    private fun getConfig(): ArrayMap<String, *>? {
        return getArrayMap("config")
    }

    /**
     * Generic casts are unchecked at runtime, so these helpers only confirm that the value is an
     * ArrayMap and return null for anything else, including a missing key.
     */
    private fun getArrayMap(key: String): ArrayMap<String, *>? {
        return (instance.activeUser[key] as? ArrayMap<String, *>)
    }

    private fun getArrayMapGeneric(key: String): ArrayMap<String, Any?>? {
        return (instance.activeUser[key] as? ArrayMap<String, Any?>)
    }

    var prmStatusType: String?
        get() {
            // The status is stored as a map whose "type" entry holds the value, e.g. {"type":
            // "done"}; a missing map or non-String type reads as null.
            return (instance.activeUser.get(PRM_STATUS) as? ArrayMap<String, *>)?.get("type") as? String
        }
        set(statusType){
            // A null status is written as null; any other value is wrapped in a map under "type".
            instance.activeUser.put(PRM_STATUS, statusType?.let { ArrayMap.of<String, Any?>("type", it) })
        }

    fun retrieve() {
        // Old values are captured before the request, because setActiveUser later replaces the
        // user they are read from.
        var oldCountryId = this.country.id
        var oldProfileTitle = this.userProfile
        var oldAreaOfFocus = areaOfFocus
        val disposable = retrieveClientWrapper().subscribe({
            setActiveUser(it.user, it.profile)
            // Without an application instance the user is still replaced, but no broadcast is
            // sent.
            val context = TorvaTroApplication.getInstance() ?: return@subscribe
            var currentCountryId = this.country.id
            var currentProfile = this.userProfile
            var currentAreaOfFocus = areaOfFocus
            // If country id, profile and area of focus are all unchanged, an instant-update
            // broadcast follows only for an "auto" or "cta" status; any difference sends
            // ACTION_COUNTRY_PROFILE_CHANGED instead.
            if(oldCountryId == currentCountryId &&
                oldProfileTitle == currentProfile &&
                oldAreaOfFocus == currentAreaOfFocus) {
                if (KClient.isShowInstantUpdate) {
                    LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(Intent(ACTION_SHOW_INSTANT_UPDATE))
                }
            } else {
                LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(Intent(ACTION_COUNTRY_PROFILE_CHANGED))
            }
        }, {
            // Errors are ignored
        })
        // The subscription is kept in disp, which the object shares across calls.
        disposable.addTo(disp)
    }

    fun update() {
        // Saves the active user to the server; success and failure are both ignored, so callers
        // get no result.
        UserStore().save(instance, object : KinveyUserCallback<User> {
            override fun onSuccess(result: User?) {

            }

            override fun onFailure(error: Throwable?) {
            }
        })
    }

    private fun doRetrieve(): Single<User> {
        // Bridges the callback API to a Single; the disposed checks stop it from emitting after
        // the subscriber has gone.
        return Single.create { emitter ->
            UserStore.retrieve(instance, object : KinveyClientCallback<User> {
                override fun onSuccess(user: User) {
                    if (emitter.isDisposed.not()) {
                        emitter.onSuccess(user)
                    }
                }

                override fun onFailure(error: Throwable?) {
                    if (emitter.isDisposed.not()) {
                        emitter.onError(error!!)
                    }
                }
            })
        }
    }

    val isRewardsEnabled: Boolean
        get() {
            return false
        }

    /**
     * The result moves to the IO scheduler for the JSON parsing in mapUserToClientWrapper, then
     * back to the main thread, where retrieve's subscriber replaces the user and sends broadcasts.
     */
    private fun retrieveClientWrapper(): Single<ClientWrapper> {
        return doRetrieve()
            .observeOn(Schedulers.io())
            .map { mapUserToClientWrapper(it) }
            .observeOn(AndroidSchedulers.mainThread())
    }

    internal fun mapUserToClientWrapper(user: User): ClientWrapper {
        // Parses the fetched user's raw details the same way as the details getter; an IOException
        // is printed and yields a null profile, and a wrapper is still returned.
        var profile: KinveyUpdateProfile? = null
        val json = Gson().toJson(user.get(DETAILS) as ArrayMap<*, *>?)
        if (json != null) {
            StringReader(json).use { reader ->
                try {
                    profile = instance.objectParser.parseAndClose(reader, KinveyUpdateProfile::class.java)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return ClientWrapper(user, profile)
    }

    fun logout(): Single<Boolean> {
        // Local state and caches are flushed before the server call, so they stay cleared even
        // when the logout then fails with an error.
        flush(true)
        return Single.create { emitter ->
            UserStore.logout(instance, object : KinveyClientCallback<Void> {
                override fun onSuccess(p0: Void?) {
                    if (emitter.isDisposed.not()) {
                        emitter.onSuccess(true)
                    }
                }

                override fun onFailure(error: Throwable?) {
                    if (emitter.isDisposed.not()) {
                        emitter.onError(error!!)
                    }
                }
            })
        }
    }

    /**
     * Without emiting any error, when the logout fails.
     */
    fun logoutWithoutError(): Single<Boolean> {
        /**
         * First flush info from **local/memory**
         */
        flush(true)
        // Skips the server when no user is logged in and reports success.
        if (instance.isUserLoggedIn.not()) {
            return Single.just(true)
        }
        return Single.create { emitter ->
            UserStore.logout(instance, object : KinveyClientCallback<Void> {
                override fun onSuccess(p0: Void?) {
                    if (emitter.isDisposed.not()) {
                        emitter.onSuccess(true)
                    }
                }

                override fun onFailure(p0: Throwable?) {
                    if (emitter.isDisposed.not()) {
                        /**
                         * A failed logout is reported as `false` instead of an error
                         */
                        emitter.onSuccess(false)
                    }
                }
            })
        }
    }

    val disp = CompositeDisposable()
    private const val EMAIL = "email"
    private const val FIRST_NAME = "first_name"
    private const val LAST_NAME = "last_name"
    private const val PHONE = "phoneNumber"
    private const val COUNTRY = "country"
    private const val PROFILE = "profile"
    private const val AREA_OF_FOCUS = "areaOfFocus"
    const val PRM_STATUS = "prmStatus"
    const val PRM_STATUS_AUTO = "auto"
    const val PRM_STATUS_CTA = "cta"
    private const val PRM_STATUS_DONE = "done"
    private const val DETAILS = "details"

    const val BUSINESS_UNIT_MYSE = "MySE"
    const val BUSINESS_UNIT_ITB = "ITB"


    /**
     * Pairs the fetched user with its parsed details, which are null when parsing failed.
     */
    data class ClientWrapper(val user: User, val profile: KinveyUpdateProfile?)
}

/**
 * The cast checks only that the receiver is an ArrayMap; key and value types are erased at runtime
 * and are not verified.
 */
fun Any.asStringAnyArrayMap(): ArrayMap<String, Any>? {
    return this as? ArrayMap<String, Any>
}
