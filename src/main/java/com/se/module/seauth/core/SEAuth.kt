package com.se.module.seauth.core

import android.app.Activity
import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.se.module.seauth.core.exceptions.SEAuthException
import com.se.module.seauth.core.helpers.SEAuthLog
import com.se.module.seauth.core.model.SEAuthStateToken
import com.se.module.seauth.core.model.apigee.ApigeeToken
import com.se.module.seauth.core.services.IdentityMode
import com.se.module.seauth.core.services.IdentityType
import com.se.module.seauth.core.services.ProfileSection
import com.se.module.semodulemanager.model.ActivationState

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The main entry point for the SEAuth module.
 * Provides access to all authentication-related functionalities.
 */
object SEAuth {

    /**
     * Opens the web registration page.
     * @param activity The activity from which to open the registration page.
     * @param callback A callback to handle the result of the operation.
     */
    fun openWebRegistration(activity: AppCompatActivity, callback: (Result<Unit>) -> Unit) {
        if (isModuleActivated()) {
            // When the module is activated but seAuthService is null, the safe call skips the
            // request and the callback is never invoked.
            SEAuthModule.instance?.seAuthService
                ?.openWebRegistration(activity, callback)
        } else {
            // Every deactivated failure carries the same "Module_deactivated" message, so callers
            // can tell it apart from a failure reported by the service.
            callback(Result.failure(SEAuthException("Module_deactivated")))
        }
    }

    /**
     * Initiates the login process.
     * @param activity The activity from which to start the login.
     * @param callback A callback to handle the result of the login operation.
     */
    fun login(activity: AppCompatActivity, callback: (Result<Unit>) -> Unit) {
        if (isModuleActivated()) {
            SEAuthModule.instance?.seAuthService?.login(activity, callback)
        } else {
            callback(Result.failure(SEAuthException("Module_deactivated")))
        }
    }

    /**
     * Initiates the logout process.
     * @param activity The activity from which to start the logout.
     * @param callback A callback to handle the result of the logout operation.
     */
    fun logout(activity: AppCompatActivity, callback: (Result<Unit>) -> Unit) {
        if (isModuleActivated()) {
            SEAuthModule.instance?.seAuthService?.logout(activity, callback)
        } else {
            callback(Result.failure(SEAuthException("Module_deactivated")))
        }
    }

    /**
     * Retrieves the current authentication token.
     * @param context A context, preferably the application context.
     * @param callback A callback that returns the stateful SEAuthStateToken.
     */
    fun getToken(context: Context, callback: (Result<SEAuthStateToken?>) -> Unit) {
        if (isModuleActivated()) {
            // Activation is checked on every call, so a module deactivated after an earlier
            // success fails here without reaching the service.
            SEAuthModule.instance?.seAuthService?.getToken(context, callback)
        } else {
            callback(Result.failure(SEAuthException("Module_deactivated")))
        }
    }

    /**
     * Forces a refresh of the authentication token.
     * This can be used to manually trigger a token refresh if needed.
     * @param context A context, preferably the application context.
     * @param callback A callback that returns the new stateful SEAuthStateToken.
     */
    fun forceRefreshToken(context: Context, callback: (Result<SEAuthStateToken>) -> Unit) {
        if (isModuleActivated()) {
            SEAuthModule.instance?.seAuthService
                ?.forceRefreshToken(context, callback)
        } else {
            callback(Result.failure(SEAuthException("Module_deactivated")))
        }
    }

    /**
     * Shows the user's profile.
     * @param activity The activity from which to show the profile.
     * @param callback A callback to handle the result of the operation.
     */
    fun showProfile(activity: Activity, callback: (Result<Unit>) -> Unit) {
        if (isModuleActivated()) {
            SEAuthModule.instance?.seAuthService?.showProfile(activity, callback)
        } else {
            callback(Result.failure(SEAuthException("Module_deactivated")))
        }
    }

    /**
     * Shows the user's progressive profile with specific sections.
     * @param activity The activity from which to show the profile.
     * @param sections The specific sections to include in the profile view.
     * @param callback A callback to handle the result of the operation.
     */
    fun showProgressiveProfile(
        activity: Activity,
        sections: List<ProfileSection>,
        callback: (Result<Unit>) -> Unit
    ) {
        if (isModuleActivated()) {
            SEAuthModule.instance?.seAuthService
                ?.showProgressiveProfile(activity, sections, callback)
        } else {
            callback(Result.failure(SEAuthException("Module_deactivated")))
        }
    }

    /**
     * Opens the account deletion page.
     * @param activity The activity from which to open the deletion page.
     * @param callback A callback to handle the result of the operation.
     */
    fun openDeleteAccountPage(activity: Activity, callback: (Result<Boolean>) -> Unit) {
        // The callback receives a Boolean Result here, unlike the Unit Result used by login,
        // logout and the profile calls.
        if (isModuleActivated()) {
            SEAuthModule.instance?.seAuthService
                ?.openDeleteAccountPage(activity, callback)
        } else {
            // Like login or getToken, this branch reports a failed Result; it also logs a warning.
            SEAuthLog.warn("Module_deactivated")
            callback(Result.failure(SEAuthException("Module_deactivated")))
        }
    }

    /**
     * Opens the Multi-Factor Authentication (MFA) management page.
     * @param activity The activity from which to open the MFA page.
     * @param callback A callback to handle the result of the operation.
     */
    fun openMFAPage(activity: Activity, callback: (Result<Unit>) -> Unit) {
        if (isModuleActivated()) {
            SEAuthModule.instance?.seAuthService?.openMFAPage(activity, callback)
        } else {
            // The callback receives a failed Result here too; a warning is also logged.
            SEAuthLog.warn("Module_deactivated")
            callback(Result.failure(SEAuthException("Module_deactivated")))
        }
    }

    /**
     * Opens the web profile page.
     * @param activity The activity from which to open the web profile page.
     * @param callback A callback to handle the result of the operation.
     */
    fun openWebProfilePage(activity: Activity, callback: (Result<Boolean>) -> Unit) {
        if (isModuleActivated()) {
            SEAuthModule.instance?.seAuthService
                ?.openWebProfilePage(activity, callback)
        } else {
            // The callback receives a failed Result when the module is deactivated; a warning is
            // also logged.
            SEAuthLog.warn("Module_deactivated")
            callback(Result.failure(SEAuthException("Module_deactivated")))
        }
    }

    /**
     * Opens the web identity management page.
     * @param activity The activity from which to open the page.
     * @param type The type of identity to manage.
     * @param mode The management mode.
     * @param callback A callback to handle the result of the operation.
     */
    fun openWebManageIdentity(
        activity: Activity,
        type: IdentityType,
        mode: IdentityMode,
        callback: (Result<Boolean>) -> Unit,
    ) {
        if (isModuleActivated()) {
            SEAuthModule.instance?.seAuthService
                ?.openWebManageIdentity(activity, type, mode, callback)
        } else {
            // The callback receives a failed Result when the module is deactivated; a warning is
            // also logged.
            SEAuthLog.warn("Module_deactivated")
            callback(Result.failure(SEAuthException("Module_deactivated")))
        }
    }

    /**
     * Saves a map of user data to the profile.
     * @param context A context, preferably the application context.
     * @param userData The map of data to save.
     * @param callback A callback to handle the result of the operation.
     */
    fun saveUserData(context: Context, userData: Map<String, Any?>, callback: (Result<Unit>) -> Unit) {
        if (isModuleActivated()) {
            SEAuthModule.instance?.seAuthService
                ?.saveUserData(context, userData, callback)
        } else {
            callback(Result.failure(SEAuthException("Module_deactivated")))
        }
    }

    /**
     * Refreshes the locally stored persistent user data profile.
     * @param context A context, preferably the application context.
     * @param callback A callback to handle the result of the operation.
     */
    fun refreshPersistentData(context: Context, callback: (Result<Unit>) -> Unit) {
        if (isModuleActivated()) {
            SEAuthModule.instance?.seAuthService
                ?.refreshPersistentData(context, callback)
        } else {
            callback(Result.failure(SEAuthException("Module_deactivated")))
        }
    }

    /**
     * Suspending function to refresh the locally stored persistent user data profile.
     * @param context A context, preferably the application context.
     * @return A Result containing Unit on success, or an exception on failure.
     */
    suspend fun refreshPersistentData(context: Context): Result<Unit> =
        suspendCancellableCoroutine { continuation ->
            // Use the application context
            val applicationContext = context.applicationContext
            // The trailing lambda selects the callback overload, so the deactivated case arrives
            // as a failed Result rather than an exception. The coroutine resumes only when that
            // overload calls back.
            this.refreshPersistentData(applicationContext) { result ->
                if (continuation.isActive) {
                    // Once resumed or cancelled the continuation is no longer active, so a second
                    // callback, or one arriving after cancellation, is dropped instead of resuming
                    // twice.
                    continuation.resume(result)
                }
            }
        }

    /**
     * Transfers the session to another application.
     * @param activity The activity from which to initiate the transfer.
     * @param url The URL of the target application.
     * @param targetClientId The client ID of the target application.
     * @param appOrigin The origin of the launching application.
     * @param callback A callback to handle the result of the operation.
     */
    fun sessionTransfer(
        activity: Activity,
        url: String,
        targetClientId: String? = null,
        appOrigin: String? = null,
        callback: (Result<Boolean>) -> Unit
    ) {
        // targetClientId and appOrigin default to null and are forwarded unchanged, so the service
        // receives null when the caller omits them.
        if (isModuleActivated()) {
            SEAuthModule.instance?.seAuthService
                ?.sessionTransfer(activity, url, targetClientId, appOrigin, callback)
        } else {
            callback(Result.failure(SEAuthException("Module_deactivated")))
        }
    }

    /**
     * Refreshes and retrieves the Apigee access token.
     * @param context A context, preferably the application context.
     * @param callback A callback to handle the result, containing the new ApigeeToken on success.
     */
    fun refreshApigeeToken(context: Context, callback: (Result<ApigeeToken>) -> Unit) {
        if (isModuleActivated()) {
            // Apigee tokens come from seApigeeTokenService, not seAuthService. A null service here
            // means the callback is never invoked.
            SEAuthModule.instance?.seApigeeTokenService
                ?.refreshApigeeToken(context, callback)
        } else {
            callback(Result.failure(SEAuthException("Module_deactivated")))
        }
    }

    private fun isModuleActivated(): Boolean {
        // A missing SEAuthModule.instance compares as null, which is never ACTIVATED, so an
        // uncreated module takes the same deactivated branch as one that is switched off.
        return SEAuthModule.instance?.activationState == ActivationState.ACTIVATED
    }
}
