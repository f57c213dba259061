/*
 * Wraps an injected SECIAMService in a single process-wide module that lets sign-in, token,
 * profile and session-transfer calls through only while the module is activated. createInstance
 * must run first: it builds the one instance and attaches the service, and later calls return that
 * same instance. Activating from the DEACTIVATED state subscribes three bus handlers; deactivating
 * removes them, and destroy also drops the instance and the stored client credential. Each public
 * operation checks that the module is ACTIVATED and the service is set, sometimes logs an
 * analytics event, and forwards to the service. Token results pass through nonNull, so a null
 * token reaches the caller as a failure.
 */
package com.se.module.seidms

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler

import androidx.activity.result.ActivityResultLauncher

import com.se.module.seidms.bus.handlers.SEIDMSRefreshTokenMessageHandler
import com.se.module.seidms.bus.handlers.SEIDMSSetUserMessageHandler
import com.se.module.seidms.bus.handlers.SEIDMShowProfileCompletionMessageHandler
import com.se.module.seidms.exception.SEAuthentModuleException
import com.se.module.seidms.exception.SSOServiceException
import com.se.module.seidms.helpers.SEIDMSLog
import com.se.module.seidms.model.LoginOptions
import com.se.module.seidms.model.LogoutOptions
import com.se.module.seidms.model.SSOAuthStateToken
import com.se.module.seidms.services.NativeSSO
import com.se.module.seidms.services.SECIAMService
import com.se.module.seidms.storage.CredentialStorage
import com.se.module.seidms.utils.DurationUtils
import com.se.module.semodulemanager.bus.message.analytics.SEBusAnalytics
import com.se.module.semodulemanager.model.ActivationState
import com.se.module.semodulemanager.model.SEModule
import com.se.module.semodulemanager.model.mode.SEMode
import com.se.module.semodulemanager.model.mode.SEModuleMode

/**
 * Module in charge of SE IDMS connection.
 *
 */
class AuthentModule private constructor(context: Context, key: String) : SEModule(context, key) {
    /**
     * These handlers are handed to subscribe in initSubscriptions, so assigning a new object after
     * activation does not change the object already subscribed.
     */
    internal var seIDMSRefreshTokenSubscriber = SEIDMSRefreshTokenMessageHandler()
    internal var seIDMSShowProfileCompletionSubscriber = SEIDMShowProfileCompletionMessageHandler()
    internal var seIDMSSetUserSubscriber = SEIDMSSetUserMessageHandler()

    /**
     * Assigned only in createInstance when a new instance is built; every operation checks
     * isInitialized first, because reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var seCIAMService : SECIAMService

    //Duration logging ciam
    internal var duration: DurationUtils? = null

    /**
     * Activate SE IDMS module with STANDARD mode.
     *
     */
    override fun activate() {
        activate(SEModuleMode.STANDARD)
    }

    /**
     * Activate SE IDMS module.
     *
     * @param mode to apply
     */
    override fun activate(mode: SEMode) {
        // The mode is stored on every call, even when the module is already active.
        this.mode = mode
        // Subscriptions are made only when leaving DEACTIVATED, so calling activate twice does not
        // subscribe the handlers a second time.
        if (activationState == ActivationState.DEACTIVATED) {
            initSubscriptions()
        }
        activationState = ActivationState.ACTIVATED
        SEIDMSLog.info("Module_activated")
    }

    /**
     * Deactivate SE IDMS module.
     *
     * @param reason deactivation reason
     */
    override fun deactivate(reason: String) {
        // Unsubscribes whatever the current state, then marks the module DEACTIVATED.
        removeSubscriptions()
        activationState = ActivationState.DEACTIVATED
        SEIDMSLog.info("Module_deactivated")
    }

    /**
     * Destroy SE IDMS module.
     */
    override fun destroy() {
        // Deactivating first removes the bus subscriptions; clearing instance afterwards makes
        // getInstance return null and lets the next createInstance build a fresh module with a new
        // service.
        deactivate("destroy")
        instance = null
        CredentialStorage.setClientCredential(null)
    }

    /**
     * Subscriptions.
     */
    private fun initSubscriptions() {
        // The topic keys registered here must match the keys removed in removeSubscriptions, or
        // handlers stay subscribed after deactivation.
        subscribe("seidms.refreshtoken",
            "seidms.refreshtoken",
            seIDMSRefreshTokenSubscriber)
        subscribe("seidms.showprofilecompletion",
            "seidms.showprofilecompletion",
            seIDMSShowProfileCompletionSubscriber)
        subscribe("seidms.setuserdata",
            "seidms.setuserdata",
            seIDMSSetUserSubscriber)
    }

    /**
     * Unsubscribe.
     */
    private fun removeSubscriptions() {
        // Same three keys as in initSubscriptions.
        unsubscribe("seidms.refreshtoken")
        unsubscribe("seidms.showprofilecompletion")
        unsubscribe("seidms.setuserdata")
    }

    companion object {
        /**
         * Volatile so that the unlocked first read in createInstance sees an instance written by
         * another thread.
         */
        @Volatile
        private var instance: AuthentModule? = null

        @JvmStatic
        fun createInstance(context: Context, service : SECIAMService): AuthentModule {
            // Double-checked locking: a fast path without the lock, then a second check inside it.
            // When an instance already exists, the context and service arguments are ignored and
            // the existing module is returned with its original service.
            return instance ?: synchronized(this) {
                instance ?: AuthentModule(context, "seidms").also {
                    instance = it

                    // The service is attached only to a newly created instance.
                    it.seCIAMService = service
                }
            }
        }

        @JvmStatic
        fun getInstance(): AuthentModule? {
            // Returns null before createInstance has run or after destroy.
            return instance
        }
    }

    /** The service answers success(null) when no account is signed in; callers here get that as USER_NOT_AUTHORIZED. */
    private fun nonNull(callback: (Result<SSOAuthStateToken>) -> Unit): (Result<SSOAuthStateToken?>) -> Unit = { result ->
        callback(result.mapCatching { it ?: throw SSOServiceException.GeneralExceptions.USER_NOT_AUTHORIZED })
    }

    /**
     * Does not check the activation state, and asks NativeSSO directly rather than the injected
     * service.
     */
    fun isPermissionNeeded(context: Context) : Boolean {
        val ssoService = NativeSSO
        return ssoService.isPermissionNeeded(context)
    }

    fun runSSO(activity: Activity, callback: (Result<SSOAuthStateToken>) -> Unit) {
        // In the inactive branch only a warning is logged and the callback is never invoked, so a
        // caller waiting on it gets no result; login, logout and the show* methods behave the same
        // way.
        if (activationState == ActivationState.ACTIVATED && this::seCIAMService.isInitialized) {
            seCIAMService.runSSO(activity, nonNull(callback))
        } else {
            SEIDMSLog.warn("Module_deactivated")
        }
    }

    /**
     * The outcome comes back through the given ActivityResultLauncher, not through a callback.
     */
    fun login(resultLauncher: ActivityResultLauncher<LoginOptions?>, loginOptions: LoginOptions? = null) {
        if (activationState == ActivationState.ACTIVATED && this::seCIAMService.isInitialized) {
            SEIDMSLog.debug("AUTH_FLOW_LAUNCHED")
            duration = DurationUtils(System.currentTimeMillis())
            val bundle = Bundle()
            // The analytics event carries an empty Bundle, so only the module name and event name
            // are recorded.
            SEBusAnalytics.logEvent(moduleInfo.name, "AUTH_FLOW_LAUNCHED", bundle, this)

            seCIAMService.login(resultLauncher, loginOptions)
        } else {
            SEIDMSLog.warn("Module_deactivated")
        }
    }

    fun logout(resultLauncher: ActivityResultLauncher<LogoutOptions?>, logoutOptions: LogoutOptions? = null) {
        if (activationState == ActivationState.ACTIVATED && this::seCIAMService.isInitialized) {
            SEIDMSLog.debug("AUTH_LOGOUT")
            duration = DurationUtils(System.currentTimeMillis())
            val bundle = Bundle()
            SEBusAnalytics.logEvent(moduleInfo.name, "AUTH_LOGOUT", bundle, this)

            seCIAMService.logout(resultLauncher, logoutOptions)
        } else {
            SEIDMSLog.warn("Module_deactivated")
        }
    }

    /**
     * Unlike runSSO, an inactive module still answers the callback, with a failure.
     */
    fun getToken(activity: Activity? = null, onTokenReceived: (Result<SSOAuthStateToken>) -> Unit) {
        if (activationState == ActivationState.ACTIVATED && this::seCIAMService.isInitialized) {
            seCIAMService.getToken(activity, nonNull(onTokenReceived))
        } else {
            SEIDMSLog.warn("Module_deactivated")
            // The module error is wrapped by SSOServiceException.fromException, so callers see the
            // same exception family as service failures.
            onTokenReceived(Result.failure(SSOServiceException.fromException(SEAuthentModuleException("Module_deactivated"))))
        }
    }

    fun refreshToken(activity: Activity? = null, onTokenRefreshed: (Result<SSOAuthStateToken>) -> Unit) {
        if (activationState == ActivationState.ACTIVATED && this::seCIAMService.isInitialized) {
            seCIAMService.refreshToken(activity, nonNull(onTokenRefreshed))
        } else {
            SEIDMSLog.warn("Module_deactivated")
            onTokenRefreshed(Result.failure(SSOServiceException.fromException(SEAuthentModuleException("Module_deactivated"))))
        }
    }

    /**
     * The callback goes to the service unwrapped because the result is Unit, and the Handler is
     * passed through unchanged.
     */
    fun revokeToken(activity: Activity?,onTokenInvalidated: (Result<Unit>) -> Unit,handler: Handler) {
        if (activationState == ActivationState.ACTIVATED && this::seCIAMService.isInitialized) {
            seCIAMService.revokeToken(activity,onTokenInvalidated,handler)
        } else {
            SEIDMSLog.warn("Module_deactivated")
            // This failure is the raw SEAuthentModuleException, not wrapped in SSOServiceException
            // as it is in getToken and refreshToken.
            onTokenInvalidated(Result.failure(SEAuthentModuleException("Module_deactivated")))
        }
    }

    fun showUserProfile(activity: Activity, callback: (Result<SSOAuthStateToken>) -> Unit) {
        // Only an SSOServiceException thrown while this call runs is caught and rethrown as
        // SEAuthentModuleException with the original as its cause; failures delivered later
        // through the callback are not affected.
        try {
            if (activationState == ActivationState.ACTIVATED && this::seCIAMService.isInitialized) {
                SEIDMSLog.debug("PROFILE EDITION LAUNCHED")
                val bundle = Bundle()
                SEBusAnalytics.logEvent(moduleInfo.name, "PROFILE_EDITION", bundle, this)

                seCIAMService.showUserProfile(activity, nonNull(callback))
            } else {
                SEIDMSLog.warn("Module_deactivated")
            }
        } catch (e: SSOServiceException) {
            throw SEAuthentModuleException("Problem during user profile display", e)
        }
    }

    fun showUserProfileCompletion(activity: Activity, callback: (Result<SSOAuthStateToken>) -> Unit) {
        try {
            if (activationState == ActivationState.ACTIVATED && this::seCIAMService.isInitialized) {
                SEIDMSLog.debug("PROFILE_COMPLETION_LAUNCHED")
                val bundle = Bundle()
                SEBusAnalytics.logEvent(moduleInfo.name, "PROFILE_COMPLETION", bundle, this)

                seCIAMService.showUserProfileCompletion(activity, nonNull(callback))
            } else {
                SEIDMSLog.warn("Module_deactivated")
            }
        } catch (e: SSOServiceException) {
            throw SEAuthentModuleException("Problem during profile completion display", e)
        }
    }

    /**
     * verifyOnly and cancelLink are nullable and passed to the service as given.
     */
    fun showManageIdentity(activity: Activity, identityType: ManageIdentityType, verifyOnly: Boolean?, cancelLink: Boolean?, callback: (Result<SSOAuthStateToken>) -> Unit) {
        try {
            if (activationState == ActivationState.ACTIVATED && this::seCIAMService.isInitialized) {
                SEIDMSLog.debug("MANAGE_IDENTITY_LAUNCHED")
                val bundle = Bundle()
                SEBusAnalytics.logEvent(moduleInfo.name, "MANAGE_IDENTITY", bundle, this)
                seCIAMService.showManageIdentity(activity, identityType, verifyOnly, cancelLink, nonNull(callback))
            } else {
                SEIDMSLog.warn("Module_deactivated")
            }
        } catch (e: SSOServiceException) {
            throw SEAuthentModuleException("Problem during manage identity display", e)
        }
    }

    fun setUserData(userData: Map<String, Any?>, callback: (Result<Map<String, Any?>?>) -> Unit) {
        if (activationState == ActivationState.ACTIVATED && this::seCIAMService.isInitialized) {
            // toMutableMap hands the service a new mutable copy, so changes the service makes to
            // it do not reach the caller's map.
            seCIAMService.setUserData(userData.toMutableMap(), callback)
        } else {
            SEIDMSLog.warn("Module_deactivated")
            callback(Result.failure(SSOServiceException.fromException(SEAuthentModuleException("Module_deactivated"))))
        }
    }

    /**
     * Refreshes the token first, then transfers the session using the fresh access token.
     */
    fun sessionTransfer(
        activity: Activity,
        targetAppName: String,
        targetLinkUri: String?,
        openWebsite: Boolean = false,
        onEncodedUrlReceived: (Result<String?>) -> Unit
    ) {
        // The guard is checked here and again inside refreshToken; failing here skips the refresh
        // and reports Module_deactivated at once.
        if (activationState == ActivationState.ACTIVATED && this::seCIAMService.isInitialized) {
            try {
                // With nonNull applied inside refreshToken, a refresh that yields no token arrives
                // here as a USER_NOT_AUTHORIZED failure, so the success branch always has a token.
                refreshToken(activity) { refreshResult ->
                    if (refreshResult.isSuccess) {
                        // getOrThrow cannot throw here because isSuccess was checked; only the
                        // access token is passed on to the transfer.
                        val token = refreshResult.getOrThrow().accessToken
                        seCIAMService.sessionTransfer(
                            activity,
                            targetAppName,
                            targetLinkUri,
                            token,
                            openWebsite
                        ) { result ->
                            onEncodedUrlReceived(result)
                        }
                    } else {
                        // The refresh error is forwarded to the caller as it is, without wrapping.
                        val cause = refreshResult.exceptionOrNull()
                        onEncodedUrlReceived(
                            Result.failure(
                                (cause ?: SEAuthentModuleException("refreshToken failed for sessionTransfer"))
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // This catches only exceptions raised before refreshToken returns, including any
                // from the callback when the service calls it on this same call stack.
                onEncodedUrlReceived(Result.failure(e))
            }
        } else {
            // Unlike getToken, this deactivation failure is not wrapped in SSOServiceException.
            onEncodedUrlReceived(Result.failure(SEAuthentModuleException("Module_deactivated")))
        }
    }
}
