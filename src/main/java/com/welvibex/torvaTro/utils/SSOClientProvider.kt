/*
 * Wraps one authentication module, built from the selected environment's configuration Bundle, and
 * gives activities login, logout, token refresh, profile, e-mail identity and session-transfer
 * calls. Construction reads the environment's notifications config, turns it into an ApigeeConfig,
 * then creates and activates the module; later calls reach the module through getSSOClient, which
 * rebuilds it if the singleton is gone. The token, SSO and profile calls route their results
 * through checkSELogoutRequiredException, which logs the user out instead of calling back. The URL
 * helpers use the environment's two front-door lists to decide whether a link gets a token
 * appended, a session transfer, or passes through unchanged.
 */
package com.welvibex.torvaTro.utils

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.webkit.CookieManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.res.ResourcesCompat
import com.fenmeria.UserManager
import com.welvibex.torvaTro.Environments
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.model.HomeTile
import com.welvibex.torvaTro.base.model.NotificationsApigeeConfig
import com.welvibex.qrcode.tocase.R
import com.se.module.seidms.AuthentModule
import com.se.module.seidms.ManageIdentityType
import com.se.module.seidms.exception.SELogoutRequiredException
import com.se.module.seidms.model.ClientCredential
import com.se.module.seidms.model.LoginOptions
import com.se.module.seidms.model.LogoutOptions
import com.se.module.seidms.model.SSOAuthStateToken
import com.se.module.seidms.model.apigee.ApigeeConfig
import com.se.module.seidms.services.NativeSSO
import com.se.module.semodulemanager.storage.SEPersistentData
import java.net.HttpCookie

class SSOClientProvider(private val appContext: Context, val userManager: UserManager) {

    /**
     * Both configs are fixed when the object is built, so switching environment later does not
     * change them; every module made by initAuthenticatorModule, including after a reset, reuses
     * apigeeConfig.
     */
    private val apigeeConfigNotifications: NotificationsApigeeConfig
    private val apigeeConfig: ApigeeConfig
    /**
     * Throws if the selected environment has no configuration bundle.
     */
    private fun getCurrentEnv(): Bundle = Environments.configurations.get(PreferenceHelpers.getSelectedEnv(appContext))

    init {
        removeLegacyBooleanLockFlag("settings_preferences", "selanguage")
        // Construction throws if the selected environment has no bundle, or if the key is missing
        // or holds another type.
        apigeeConfigNotifications =
            (Environments.configurations.get(PreferenceHelpers.getSelectedEnv(appContext)) as Bundle?)!!.getSerializable(
                "notifications_apigee_config"
            ) as NotificationsApigeeConfig
        apigeeConfig = ApigeeConfig(
            apigeeConfigNotifications.client,
            apigeeConfigNotifications.secret,
            apigeeConfigNotifications.url
        )
        // Must run after apigeeConfig is assigned, because initAuthenticatorModule reads it.
        initAuthenticatorModule()
    }


    /**
     * Destroys the current SDU module and creates a new one
     */
    fun resetAuthenticatorModule() {
        // If no instance exists the destroy is skipped and a fresh module is still created and
        // activated.
        AuthentModule.getInstance()?.destroy()
        initAuthenticatorModule()
    }

    private fun initAuthenticatorModule(): AuthentModule {

        // getClientCredentials reads the environment on every call, so a reset picks up the
        // current environment's credentials while apigeeConfig stays the one read at construction.
        val authentModule = AuthentModule.createInstance(
            appContext,
            NativeSSO(
                appContext, getClientCredentials(), apigeeConfig
            )
        )
        /**
         * Activate and start use of the SDU module
         */
        authentModule.activate()
        return authentModule
    }

    /**
     * Falls back to creating and activating a new module whenever getInstance returns null.
     */
    private fun getSSOClient() = AuthentModule.getInstance() ?: initAuthenticatorModule()

    /**
     * Method just for some endpoints which need update SDu token before navigate
     */
    fun attachTokenToFrontDoorUrl(
        activity: BaseActivity,
        url: String,
        callback: (Uri) -> Unit
    ) {
        val appRedirectUri = Uri.parse(url)
        // Only hosts are compared, so a link matches a configured front-door URL with the same
        // host whatever their paths or schemes; the first match wins.
        var frontDoorRequiredUir: Uri? =
            getCurrentEnv().getStringArray("front_door_app_sso_urls")?.map { Uri.parse(it) }
                ?.find { it.host == appRedirectUri.host }
        if (frontDoorRequiredUir != null) {
            // App SSO takes priority, so a link matching both lists never reaches the map path.
            runAppSSO(activity, url, frontDoorRequiredUir!!, callback)
            return
        }

        // Unlike the host check above, map URLs match by plain string prefix of the whole link.
        val mapSsoUrl =
            getCurrentEnv().getStringArray("front_door_map_sso_urls")?.find { url.startsWith(it) }
        if (mapSsoUrl != null) {
            // Map URLs are handed to the SSO session transfer for the "torvaTroWeb" target. Its
            // result URL, or the original on failure, goes to the callback.
            runMapSSO(activity, url, "torvaTroWeb") { callback(it) }
            return
        }
        // Reached when neither list matches or the environment defines neither array.
        callback(appRedirectUri)
    }

    private fun runAppSSO(
        activity: BaseActivity,
        url: String,
        frontDoorRequiredUri: Uri,
        callback: (Uri) -> Unit
    ) {
        val appRedirectUri = Uri.parse(url)
        // If the refresh ends in SELogoutRequiredException the user is logged out and this
        // callback never runs.
        refreshToken(activity = activity) {
            if (it.isSuccess) {
                // Keeps the front-door URL's scheme, authority and path but drops its query, then
                // adds the fresh access token as sid and the original link as retURL;
                // appendQueryParameter percent-encodes both values.
                val uri =
                    Uri.Builder().scheme(frontDoorRequiredUri.getScheme())
                        .encodedAuthority(frontDoorRequiredUri.getAuthority())
                        .encodedPath(frontDoorRequiredUri.getEncodedPath())
                        .appendQueryParameter("sid", it.getOrThrow().accessToken)
                        .appendQueryParameter("retURL", url).build()
                callback(uri)
            }
            // A Result is either success or failure, so exactly one of the two callbacks fires.
            if (it.exceptionOrNull() != null) {
                callback(appRedirectUri)
            }
        }
    }

    fun runMapSSO(
        activity: BaseActivity,
        url: String, targetAppName: String, callback: (Uri) -> Unit
    ) {
        val appRedirectUri = Uri.parse(url)
        // The token is refreshed first so the session transfer runs on a valid session; a refresh
        // failure skips the transfer and returns the original link.
        refreshToken(activity) {
            if (it.isSuccess) {
                val clientActivity = activity as Activity
                // The transfer's own failure also falls back to the original link, so the caller
                // always gets one URI unless a logout is forced.
                getSSOClient().sessionTransfer(
                    clientActivity,
                    targetAppName, url,
                    false,
                    onEncodedUrlReceived = {
                        if (it.isSuccess) {


                            callback(Uri.parse(it.getOrNull()))
                        } else
                            callback(appRedirectUri)
                    })


            } else {
                callback(appRedirectUri)
            }
        }

    }

    fun runSSO(activity: BaseActivity, callback: (Result<SSOAuthStateToken>) -> Unit) {
        val clientActivity = activity as Activity
        getSSOClient().runSSO(clientActivity) {
            checkSELogoutRequiredException(activity, it) { callback(it) }
        }
    }

    fun refreshToken(activity: BaseActivity, callback: (Result<SSOAuthStateToken>) -> Unit) {
        val clientActivity = activity as Activity
        getSSOClient().refreshToken(clientActivity) {
            checkSELogoutRequiredException(activity, it) { callback(it) }
        }
    }

    fun showUserProfile(activity: BaseActivity, callback: (Result<SSOAuthStateToken>) -> Unit) {
        val clientActivity = activity as Activity
        getSSOClient().showUserProfile(clientActivity) {
            checkSELogoutRequiredException(activity, it) { callback(it) }
        }
    }

    /**
     * On SELogoutRequiredException the activity is logged out and the callback is dropped; any
     * other failure still reaches the callback, which must inspect the Result itself.
     */
    fun checkSELogoutRequiredException(
        activity: BaseActivity,
        result: Result<SSOAuthStateToken>,
        callback: () -> Unit
    ) {
        if (result.exceptionOrNull() is SELogoutRequiredException) {
            activity.logout(true)
        } else callback.invoke()
    }

    /**
     * Applies the same host and prefix tests as attachTokenToFrontDoorUrl, so it is true exactly
     * when that method would take the app or map path.
     */
    fun isSSOAvailable(url: String?): Boolean {
        if (url == null) return false

        val appRedirectUri =
            getCurrentEnv().getStringArray("front_door_app_sso_urls")?.map { Uri.parse(it) }
                ?.find { it.host == Uri.parse(url).host }
        if (appRedirectUri != null) {
            return true
        }

        val mapSsoUrl =
            getCurrentEnv().getStringArray("front_door_map_sso_urls")?.find { url.startsWith(it) }
        if (mapSsoUrl != null) {
            return true
        }
        return false
    }

    private fun getClientCredentials(): ClientCredential {
        val settings = getCurrentEnv()
        // The two branches differ in how they pass discovery: with autodiscovery_url present its
        // value is passed and a missing secret or auth type becomes an empty string; without it
        // discovery is null and the secret and auth type may be null.
        return if (settings.containsKey("autodiscovery_url")) {
            Log.i("FPS", "IDMS - " + settings.getString("autodiscovery_url"))
            ClientCredential(
                settings.getString("client_id") ?: "",
                "torvatro://oauth",
                settings.getString("redirectUrlProfile") ?: "",
                settings.getString("autodiscovery_url") ?: "",
                PreferenceHelpers.getAppName(TorvaTroApplication.getInstance()) ?: "torvaTro",
                settings.getString("client_secret") ?: "",
                settings.getInt("env_id"),
                settings.getString("auth_type", "client_secret_post") ?: ""
            )
        } else {
            ClientCredential(
                settings.getString("client_id") ?: "",
                "torvatro://oauth",
                settings.getString("redirectUrlProfile") ?: "",
                null,
                PreferenceHelpers.getAppName(TorvaTroApplication.getInstance()) ?: "torvaTro",
                settings.getString("client_secret"),
                settings.getInt("env_id"),
                settings.getString("auth_type", "client_secret_post")
            )
        }
    }

    /**
     * Removes the legacy "_wlock" flag of the given key when it can be read as a boolean
     */
    private fun removeLegacyBooleanLockFlag(prefsName: String, key: String) {
        val sp = appContext.getSharedPreferences(
            prefsName, Context.MODE_PRIVATE
        )
        val wlockKey = key + "_wlock"
        if (sp.contains(wlockKey)) {
            try {
                // The read value is discarded; getBoolean serves as a type check, since a
                // non-boolean stored value throws and the catch leaves that entry in place.
                sp.getBoolean(wlockKey, false)
                val editor = sp.edit()
                editor.remove(wlockKey)
                editor.apply()
            } catch (e: Exception) {
            }
        }
    }

    fun setCookie(context: Context, accessToken: String?, headerName: String?, domain: String?) {
        val cookieManager = CookieManager.getInstance()
        val cookie = createCookieString(context, accessToken, headerName, domain)
        // The cookie is scoped to the https origin of the domain, and flush writes it to
        // persistent storage right away.
        cookieManager.setCookie("https://$domain", cookie)
        cookieManager.flush()
    }

    private fun createCookieString(
        context: Context,
        accessToken: String?,
        headerName: String?,
        domain: String?
    ): String {
        // HttpCookie only carries the name, domain and path here; the returned header is assembled
        // by hand.
        val cookie = HttpCookie(headerName, accessToken)
        cookie.version = SEPersistentData.getInt(
            context, "ciam_userprofile_preferences",
            "ciamCookieVersion", 0
        )
        cookie.domain = domain
        // The path comes from stored preferences and defaults to the root when none is saved.
        cookie.path = SEPersistentData.getString(
            context, "ciam_userprofile_preferences",
            "ciamCookiePath", "/"
        )
        // The token is percent-decoded before use, so a stored value of a%3Db is written as a=b;
        // the cookie is always marked secure.
        return cookie.name + "=" + Uri.decode(accessToken) + "; domain=" + cookie.domain + "; path=" + cookie.path + "; secure"
    }

    fun logout(logoutResultLauncher: ActivityResultLauncher<LogoutOptions?>) {
        val app = TorvaTroApplication.getInstance()
        // The launcher receives LogoutOptions tinted with the app's primary color; the result
        // arrives through the launcher, not a callback here.
        getSSOClient().logout(
            logoutResultLauncher,
            LogoutOptions(
                ResourcesCompat.getColor(
                    app.getResources(),
                    R.color.primaryColor, null
                )
            )
        )
    }

    fun login(loginResultLauncher: ActivityResultLauncher<LoginOptions?>) {
        val app = TorvaTroApplication.getInstance()
        // Login sends the extra query parameters built below together with the primary color.
        getSSOClient().login(
            loginResultLauncher,
            LoginOptions(
                getAdditionalParametersForSsoLogin(), ResourcesCompat.getColor(
                    app.resources, R.color.primaryColor, null
                )
            )
        )
    }

    private fun getAdditionalParametersForSsoLogin(): MutableMap<String, String>? {
        val additionalParameters: MutableMap<String, String> = LinkedHashMap()
        // Known users send their own country code and the profile code as BT, each only when
        // non-null; otherwise the country of the current locale is sent.
        if (userManager.isUserHasAnyDetail) {
            userManager.countryCode?.let { code ->
                additionalParameters["countryCode"] = code
            }
            userManager.profile?.code?.let { code ->
                additionalParameters["BT"] = code
            }
        } else {
            additionalParameters["countryCode"] =
                LocaleUtils.getCurrentLocale().country
        }
        // A locale code containing ar is sent with hyphens turned into underscores, e.g. ar-EG
        // becomes ar_EG; any other locale sends the user's countryLanguage, or an empty string
        // when it is null.
        val finalLang: String =
            if (LocaleUtils.currentLocaleCode.contains("ar")) LocaleUtils.currentLocaleCode
                .replace(
                    "-",
                    "_"
                ) else userManager.countryLanguage ?: ""

        additionalParameters["lang"] = finalLang

        return if (additionalParameters.isEmpty()) null else additionalParameters
    }

    fun checkIsEmailNeeded(
        tile: HomeTile,
        activity: BaseActivity,
        callbackHasEmail: () -> Unit,
        callbackIdentityManage: (Result<SSOAuthStateToken>) -> Unit
    ) {
        val userEmail: String? = PreferenceHelpers.getEmailFromCache(activity)
        // A cached literal "null" string counts as no e-mail, as do null and empty values.
        val userHasEmail: Boolean =
            !userEmail.isNullOrEmpty() && userEmail != "null"

        // A tile whose requiresEmail is null is treated as not requiring e-mail; electrician app
        // users are never prompted, and in every other case callbackHasEmail runs at once.
        if (tile.requiresEmail == true && !userHasEmail && !userManager.isTorvaTroElectricianAppUser) {
            showIdentityManager(activity, callbackIdentityManage)
        } else callbackHasEmail.invoke()
    }

    private fun showIdentityManager(
        activity: BaseActivity, callbackNoEmail: (Result<SSOAuthStateToken>) -> Unit
    ) {
        // Opens e-mail identity management with a cancel link; the result is passed on unchanged,
        // without the forced-logout check the other module calls use.
        getSSOClient().showManageIdentity(
            activity as Activity,
            ManageIdentityType.EMAIL, verifyOnly = null, cancelLink = true
        ) { result ->
            callbackNoEmail.invoke(result)
        }

    }
}
