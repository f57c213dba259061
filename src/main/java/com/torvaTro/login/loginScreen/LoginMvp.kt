/*
 * Defines the view contract the login presenter drives: progress and web view visibility,
 * delivering an authenticator result or error, and reporting missing user data.
 */
package com.torvaTro.login.loginScreen

import android.os.Bundle

import com.torvaTro.login.base.MvpView
import com.torvaTro.login.models.SchneiderUser

interface LoginMvp : MvpView {
    fun setLoginUser(schneiderUser: SchneiderUser)
    fun showProgress(show: Boolean)
    fun showWebView(show: Boolean)
    fun updateAccountAuthenticatorResponseError(errorCode: Int, errorMessage: String)
    fun updateAccountAuthenticatorResult(result: Bundle)
    fun missedUserDataError()
}
