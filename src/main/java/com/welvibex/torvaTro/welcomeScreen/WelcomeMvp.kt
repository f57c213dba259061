/*
 * Contract a welcome-screen view implements: login, progress, try-now layout, error and splash
 * navigation calls, plus a suspend token refresh.
 */
package com.welvibex.torvaTro.welcomeScreen

import com.welvibex.torvaTro.base.MvpView
import com.se.module.seauth.core.model.SEAuthStateToken

interface WelcomeMvp : MvpView {
    fun performLoginExplicit()
    fun showTryNowLayout(show: Boolean)
    fun goToSplash(afterLogin: Boolean, isExplicit: Boolean)
    fun showProgress(show: Boolean)
    fun onServerError(message: String? = null)
    fun proceedShortFlow()
    fun proceedAuthFlow()
    fun doAfterFirstLogin(isImplicit: Boolean, justSignedUp: Boolean? = false)
    fun onConnectionError()
    /**
     * Failure comes back inside the Result instead of being thrown.
     */
    suspend fun fetchRefreshedTokens(): Result<SEAuthStateToken>
}
