/*
 * Declares the authentication operations: token access, login and logout, web pages for
 * registration, MFA, profile, account deletion and identity management, session transfer, native
 * profile screens and user-data storage. Each operation reports through a Result callback instead
 * of a return value; environment is the only plain property.
 */
package com.se.module.seauth.core.services

import android.app.Activity
import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.se.module.seauth.core.model.SEAuthStateToken

interface SEAuthService {
    /**
     * The result may hold a null token, whereas forceRefreshToken always promises a non-null token
     * on success.
     */
    fun getToken(context: Context, callback: (Result<SEAuthStateToken?>) -> Unit)
    fun forceRefreshToken(context: Context, callback: (Result<SEAuthStateToken>) -> Unit)
    fun login(activity: AppCompatActivity, callback: (Result<Unit>) -> Unit)
    fun logout(activity: AppCompatActivity, callback: (Result<Unit>) -> Unit)
    fun openWebRegistration(activity: AppCompatActivity, callback: (Result<Unit>) -> Unit)
    fun openMFAPage(activity: Activity, callback: (Result<Unit>) -> Unit)
    fun openWebProfilePage(activity: Activity, callback: (Result<Boolean>) -> Unit)
    fun openDeleteAccountPage(activity: Activity, callback: (Result<Boolean>) -> Unit)
    /**
     * The identity kind and action come as IdentityType and IdentityMode values, not raw strings.
     */
    fun openWebManageIdentity(activity: Activity, type: IdentityType, mode: IdentityMode, callback: (Result<Boolean>) -> Unit)
    fun sessionTransfer(
        activity: Activity,
        url: String,
        targetClientId: String?,
        appOrigin: String?,
        callback: (Result<Boolean>) -> Unit
    )

    fun showProfile(activity: Activity, callback: (Result<Unit>) -> Unit)
    fun showProgressiveProfile(activity: Activity, sections: List<ProfileSection>, callback: (Result<Unit>) -> Unit)
    fun saveUserData(context: Context, userData: Map<String, Any?>, callback: (Result<Unit>) -> Unit)
    fun refreshPersistentData(context: Context, callback: (Result<Unit>) -> Unit)

    val environment: Int
}
