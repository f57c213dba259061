/*
 * Runs the welcome screen's login flows against UserManager: explicit login with an SSO token,
 * guest login, and sign-out paths when a token is stale or cannot be fetched, reporting progress,
 * navigation and errors to an attached WelcomeMvp view. attachView must run before any other
 * method, because it creates the job and main-thread scope that every launch here uses. detachView
 * cancels that job and clears the view, so the view's safe calls do nothing afterwards. Failures
 * are mapped by exception type to a log entry and a message for the view. A failed token fetch
 * signs the user out, then sends the view to explicit login or a short flow.
 */
package com.welvibex.torvaTro.welcomeScreen

import android.accounts.OperationCanceledException
import android.util.Log
import com.fenmeria.UserManager
import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.utils.getSimplifiedMessage
import com.se.module.seauth.core.model.SEAuthStateToken
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class WelcomePresenter(
    private val userManager: UserManager
) : Presenter<WelcomeMvp> {

    private var view: WelcomeMvp? = null
    /**
     * Lateinit, so detachView or any launch before the first attachView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var job: Job
    private lateinit var presenterScope: CoroutineScope

    override fun attachView(mvpView: WelcomeMvp) {
        view = mvpView
        // A fresh SupervisorJob on each attach is needed because the previous one was cancelled in
        // detachView. Being a supervisor, one failing child coroutine does not cancel its
        // siblings.
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        job.cancel()
        view = null
    }

    /**
     * Progress stays visible after a failure here, unlike in loginImplicitUser, which also
     * restores the try-now layout.
     */
    @Suppress("SameParameterValue")
    fun tryLoginExplicitly(
        ssoToken: SEAuthStateToken,
        userInfo: String? = null,
        ailInfo: String? = null
    ) {
        presenterScope.launch {

            view?.showProgress(true)
            view?.showTryNowLayout(false)

            try {

                val loginResult = userManager.loginSchneiderUser(ssoToken, userInfo, ailInfo)

                view?.doAfterFirstLogin(false, loginResult)

                view?.goToSplash(true, true)

            } catch (e: Throwable) {
                // The Cognito case is tested first, so an exception matching both types takes that
                // branch rather than the general AmplifyCoreException one.
                val kinveyErrorMessage = when (e) {
                    is AmplifyCoreException.CognitoTokenException -> {
                        Log.e("LoginIssue_tryLoginExplicitly:", "AWS Cognito issue")
                        // refreshKinveyToken starts its own coroutine, which then launches
                        // handleSsoLogout and ends in proceedAuthFlow. The return skips
                        // onServerError, so no error message is shown for this case.
                        refreshKinveyToken()
                        return@launch // Exit the launch block after handling refresh
                    }
                    is AmplifyCoreException -> {
                        // getSimplifiedMessage yields a pair: first is the text shown to the user
                        // and second is only logged.
                        val simplifiedError = getSimplifiedMessage(e)
                        Log.e("LoginIssue_tryLoginExplicitly:", "${simplifiedError.second}: ${simplifiedError.first}")
                        simplifiedError.first
                    }
                    is OperationCanceledException -> {
                        Log.e("LoginIssue_tryLoginExplicitly:", "OperationCanceledException")
                        "Operation canceled by the user"
                    }
                    is UnknownHostException -> {
                        Log.e("LoginIssue_tryLoginExplicitly:", "UnknownHostException")
                        "Network issue"
                    }
                    is IllegalStateException -> {
                        Log.e("LoginIssue_tryLoginExplicitly:", "IllegalStateException")
                        "An illegal state occurred. Please try again"
                    }
                    is SocketTimeoutException -> {
                        Log.e("LoginIssue_tryLoginExplicitly:", "SocketTimeoutException")
                        "Request timed out. Please try again"
                    }
                    else -> {
                        Log.e("LoginIssue_tryLoginExplicitly:", "ServerError")
                        // A generic message is used only when the exception carries no message.
                        e.message ?: "An unexpected error occurred. Please try again."
                    }
                }
                view?.onServerError(kinveyErrorMessage)
            }
        }
    }

    /**
     * On failure the progress is hidden and the try-now layout restored so the user can retry. The
     * else branch calls onServerError with no argument, leaving the text to that method's default.
     */
    fun loginImplicitUser() = presenterScope.launch {

        view?.showProgress(true)
        view?.showTryNowLayout(false)

        try {
            userManager.loginGuest()

            view?.doAfterFirstLogin(true)

            view?.goToSplash(true, false)

        } catch (e: Throwable) {

            view?.showProgress(false)
            view?.showTryNowLayout(true)

            when (e) {
                is AmplifyCoreException -> {
                    val simplifiedError = getSimplifiedMessage(e)
                    val errorMessage = simplifiedError.first
                    Log.e(
                        "LoginIssue_tryLoginExplicitly:",
                        "${simplifiedError.second}: $errorMessage"
                    )
                    view?.onServerError(errorMessage)
                }

                is OperationCanceledException -> {
                    Log.e("LoginIssue_tryLoginExplicitly:", "OperationCanceledException")
                    view?.onServerError("Operation Canceled")
                }

                is UnknownHostException -> {
                    Log.e("LoginIssue_tryLoginExplicitly:", "UnknownHostException")
                    view?.onServerError("UnknownHost Error")
                }

                is IllegalStateException -> {
                    Log.e("LoginIssue_tryLoginExplicitly:", "IllegalStateException")
                    view?.onServerError("IllegalState Error")
                }

                is SocketTimeoutException -> {
                    Log.e("LoginIssue_tryLoginExplicitly:", "SocketTimeoutException")
                    view?.onServerError("SocketTimeout Error")
                }

                else -> {
                    Log.e("LoginIssue_tryLoginExplicitly:", "ServerError")
                    view?.onServerError()
                }
            }
        }
    }

    fun refreshKinveyToken() = presenterScope.launch {
        view?.showProgress(true)
        handleSsoLogout()
    }

    /**
     * shouldLogin is false, so a failed fetch signs out and then calls proceedShortFlow instead of
     * performLoginExplicit.
     */
    fun performAuthTokenFetch(
        onSuccess: suspend (SEAuthStateToken) -> Unit
    ) = presenterScope.launch {
        runAuthTokenFetch(shouldLogin = false, onSuccess = { onSuccess(it) })
    }

    private suspend fun runAuthTokenFetch(
        shouldLogin: Boolean = true, onSuccess: suspend (SEAuthStateToken) -> Unit
    ) {
        // With no view attached, result is null and is treated as a failed fetch, which triggers a
        // sign-out.
        val result = view?.fetchRefreshedTokens()
        handleSsoToken(result, shouldLogin, onSuccess)
    }

    private suspend fun handleSsoToken(
        result: Result<SEAuthStateToken>?,
        shouldLogin: Boolean,
        onSuccess: suspend (SEAuthStateToken) -> Unit
    ) {
        // A failed Result and a null result both reduce to null here and take the failure path, so
        // onSuccess only ever receives a real token.
        val ssoToken = result?.getOrNull()
        ssoToken?.let { token ->
            onSuccess(token)
        } ?: run {
            handleSsoTokenFail(shouldLogin)
        }
    }

    private suspend fun handleSsoTokenFail(shouldLogin: Boolean) {
        // signOut errors are logged and swallowed so the view is still navigated afterwards.
        try {
            userManager.signOut()
        } catch (e: Exception) {
            Log.e("LoginIssue_handleSsoTokenFail:", e.message ?: "Error during signOut")
        }
        if (shouldLogin) {
            view?.performLoginExplicit()
        } else {
            view?.proceedShortFlow()
        }
    }

    /**
     * Sign-out failures are logged only, so proceedAuthFlow runs whether or not signOut succeeded.
     */
    fun handleSsoLogout() = presenterScope.launch {
        try {
            userManager.signOut()
        } catch (e: Exception) {
            Log.e("LoginIssue_handleSsoLogout:", e.message ?: "Error during signOut")
        }
        view?.proceedAuthFlow()
    }
}
