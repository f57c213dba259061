/*
 * Runs the app's entry screen: it picks a start-up path from intent extras, drives sign-in and
 * sign-out through the presenter and the inherited auth manager, and hands off to SplashActivity.
 * onCreate chooses one of three branches, in this order: logout, token refresh, or an auth check.
 * proceedAuthCheck either finishes an explicit login from an auth-state token in the intent, or
 * fetches a token, writes it into the intent and calls itself again. The intent serves as shared
 * state across these steps, together with the isLogout flag and the authStateCallbacks field. The
 * presenter reports back through the WelcomeMvp callbacks, which switch between the progress view
 * and the login buttons, log analytics, and end in goToSplash, which finishes this activity.
 */
package com.welvibex.torvaTro.welcomeScreen

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.postDelayed

import com.sydalio.android.`$InternalALPlugin`
import com.dynatrace.android.agent.Dynatrace
import com.dynatrace.android.agent.conf.DataCollectionLevel
import com.dynatrace.android.agent.conf.UserPrivacyOptions
import com.fenmeria.ProductComparisonManager
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory1
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory2
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.AnalyticsUtil
import com.welvibex.torvaTro.analytics.AppsFlyerEvent
import com.welvibex.torvaTro.analytics.GoogleAnalyticsTracker
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.longSession.LongSessionManager
import com.welvibex.torvaTro.splash.SplashActivity
import com.welvibex.torvaTro.utils.ApigeeTokenManager
import com.welvibex.torvaTro.utils.PreferenceHelpers
import com.welvibex.torvaTro.utils.TermsOfUseManager
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.getAppVersion
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.widget.NavigationPoint
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ActivityWelcomeBinding
import com.se.module.seauth.core.model.SEAuthStateToken

import com.google.firebase.Firebase
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics

import java.io.Serializable
import java.util.Locale

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

/**
 * Acts as the MVP view for WelcomePresenter and as BaseActivity's auth-state listener, which
 * onCreate registers by assigning authStateCallbacks to this activity.
 */
class WelcomeActivity : BaseActivity(), WelcomeMvp, AnalyticsUtil,
    BaseActivity.AuthStatesInterface {

    /**
     * Attached to this activity in onCreate and detached in onDestroy, before super.onDestroy
     * runs.
     */
    @Inject lateinit var presenter: WelcomePresenter

    @Inject lateinit var comparisonManager: ProductComparisonManager

    @Inject lateinit var termsOfUseManager: TermsOfUseManager

    /**
     * Assigned in onCreate. Any call to showProgress or showTryNowLayout before the assignment
     * throws, because the property is lateinit.
     */
    private lateinit var binding: ActivityWelcomeBinding

    /**
     * Page identity for the AnalyticsUtil tracking calls; screenName.page is also sent with the
     * sign-up event in doAfterFirstLogin.
     */
    override val screenCategory1: PageCategory1 get() = PageCategory1.HomePage
    override val screenCategory2: PageCategory2 get() = PageCategory2.UNDEFINED
    override val screenName: Page get() = Page.PAGE_WELCOME_SCREEN

    /**
     * Set only by startLogoutFlow. When no token extra is present, it makes proceedAuthCheck go to
     * flow selection instead of fetching a new token.
     */
    private var isLogout: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must happen before presenter.attachView below. If appComponent() returns null,
        // the lateinit fields stay unset and that call throws.
        appComponent()?.inject(this)
        // Clears the token held by ApigeeTokenManager every time this screen is created.
        ApigeeTokenManager.apigeeToken = null

        // Applies the monitoring privacy options before any content is inflated.
        initAppMonitoring()

        // draw under status bar
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // Together with the layout flags above, this lets the layout draw under a transparent
        // status bar.
        window.statusBarColor = Color.TRANSPARENT

        binding = ActivityWelcomeBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }

        presenter.attachView(this)
        authStateCallbacks = this

        // The same version string fills both labels.
        binding.appWelcomeVersion.text = getAppVersion()
        binding.appVersion.text = getAppVersion()
        // The branch below reads only the intent, so a saved flag is copied back into it.
        // startLogoutFlow removes the extra before onSaveInstanceState can run, so the value
        // restored here is false and a recreated activity does not log out a second time.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_LOGOUT_CURRENT)) {
            intent.putExtra(
                KEY_LOGOUT_CURRENT,
                savedInstanceState.getBoolean(KEY_LOGOUT_CURRENT, false)
            )
        }

        // Logout takes precedence over the token refresh, which takes precedence over the normal
        // auth check. Only one of the three runs.
        if (intent.getBooleanExtra(KEY_LOGOUT_CURRENT, false)) {
            startLogoutFlow()
        } else if (intent.getBooleanExtra(KEY_REFRESH_KINVEY_TOKEN, false)) {
            presenter.refreshKinveyToken()
        } else {
            proceedAuthFlow()
        }

        // Runs after the chosen branch, so a deep link can also end in goToSplash while that
        // branch is still in progress.
        handleIntentDeepLinks()

        binding.outerLayout.applyEdgeToEdgeInsetsCompat(
            left = false,
            bottom = true
        )
    }

    /**
     * Hides the buttons behind the progress view and removes the logout extra, so neither a later
     * read nor a saved state starts the logout again.
     */
    private fun startLogoutFlow() {
        isLogout = true
        showProgress(true)
        showTryNowLayout(false)

        intent.removeExtra(KEY_LOGOUT_CURRENT)
        // On success this invokes authLogoutFinished once and then drops the listener. On failure
        // it shows the enabled login buttons again.
        authManager.logout(this) {
            it.onSuccess {
                authStateCallbacks?.authLogoutFinished()
                authStateCallbacks = null
            }
            it.onFailure {
                Log.e(TAG, "LoginIssue_Logout failed")
                showTryNowLayout(true)
            }
        }
        // Cleared right away, without waiting for the logout result.
        GoogleAnalyticsTracker.userId = null
    }

    /**
     * Used by onCreate and by authLoginFailed to restart the check with the buttons hidden behind
     * the progress view.
     */
    override fun proceedAuthFlow() {
        showTryNowLayout(false)
        proceedAuthCheck()
    }

    private fun handleIntentDeepLinks() {

        // Stores the deep-link Uri in the inherited saveIntentData. On API 33 and above the typed
        // getter is used; older versions use a safe cast that gives null for anything other than a
        // Uri.
        saveIntentData = (
            if (Build.VERSION.SDK_INT >= 33)
                intent.getParcelableExtra(KEY_DEEPLINK_URL, Uri::class.java)
            else
                intent.getParcelableExtra<Parcelable>(KEY_DEEPLINK_URL) as? Uri
        )

        val uri = if (Build.VERSION.SDK_INT >= 33)
            intent.getParcelableExtra(KEY_DEEPLINK_URL, Uri::class.java)
        else
            intent.getParcelableExtra<Parcelable>(KEY_DEEPLINK_URL) as? Uri
        // Routes by the lowercased host. For example, a link whose host is "Login" matches "login"
        // and starts the explicit login path.
        uri?.run {
            when (host?.lowercase(Locale.ENGLISH)) {
                "login" -> {
                    proceedLoginFromDeepLink()
                }
                "loginasguest" -> {
                    proceedLoginAsGuestFromDeepLink()
                }
                else -> {
                    // The when matches the lowercased host, and so does this check.
                    if (userManager.isUserLoggedIn && host?.lowercase(Locale.ENGLISH) != "reward")
                        // Any other host sends a signed-in user straight to the splash screen,
                        // except "reward". A user who is not signed in stays on this screen.
                        goToSplash(false, false)
                }
            }
        }
    }

    private fun proceedAuthCheck() {
        // A token in the intent means a login result is waiting to be applied. Without one, a
        // token is fetched first.
        val authStateToken = if (Build.VERSION.SDK_INT >= 33)
            intent.getSerializableExtra(AUTH_STATE_TOKEN, SEAuthStateToken::class.java)
        else
            intent.getSerializableExtra(AUTH_STATE_TOKEN) as? SEAuthStateToken
        authStateToken?.apply {
            // load the persisted user data in parallel before the explicit login
            runBlocking {
                val ailsDeferred = async { runCatching { getAILsFromPersistentData() }.getOrNull() }
                val userDataDeferred = async { runCatching { getUserAttributesFromPersistentData() }.getOrNull() }
                val ails = ailsDeferred.await()
                presenter.tryLoginExplicitly(this@apply, userDataDeferred.await(), ails)
            }
        } ?: run {
            // KEY_SHOW_MAIN_LAYOUT is set only by the deep-link newIntent factory. It skips the
            // token fetch and goes straight to flow selection.
            if (!intent.hasExtra(KEY_SHOW_MAIN_LAYOUT)) {
                when {
                    // A signed-in guest skips the login screen.
                    userManager.isUserLoggedIn && userManager.isGuestUser -> {
                        goToSplash(false, false)
                    }

                    isLogout -> {
                        proceedFlowSelection()
                    }

                    else -> {
                        // Once the token is written under AUTH_STATE_TOKEN, the recursive call
                        // reads it back. If it reads as an SEAuthStateToken, the call takes the
                        // explicit-login branch and does not fetch again. In the session check,
                        // onLogout goes to the splash screen and passes isExplicit as true.
                        presenter.performAuthTokenFetch { token ->
                            if (intent.getBooleanExtra(KEY_REFRESH_KINVEY_TOKEN, false)) {
                                intent.putExtra(AUTH_STATE_TOKEN, token as Serializable)
                                proceedAuthCheck()
                            } else
                                userManager.ensureValidAwsSession(
                                    onSuccess = { intent.putExtra(AUTH_STATE_TOKEN, token as Serializable); proceedAuthCheck() },
                                    onLogout = { goToSplash(false, true) },
                                    onError = { error -> intent.putExtra(AUTH_STATE_TOKEN, error as Serializable); proceedAuthCheck() }
                                )
                        }

                    }
                }
            } else {
                proceedFlowSelection()
            }
        }
    }

    /**
     * Turns the callback-based getToken into a suspend call. The callback must fire exactly once:
     * if it never fires, the caller stays suspended, and a second call to resume throws
     * IllegalStateException.
     */
    override suspend fun fetchRefreshedTokens(): Result<SEAuthStateToken> = suspendCoroutine {
        authManager.getToken(this@WelcomeActivity) { result ->
            it.resume(result)
        }
    }

    private fun proceedFlowSelection() {
        // After one second, the session-start event is logged, but only if the application is
        // visible at that moment. The callback runs even if this activity has already finished.
        Handler(Looper.getMainLooper()).postDelayed(1000L) {
            if (TorvaTroApplication.getInstance().isVisible)
                Firebase.analytics.logEvent("new_user_session_started", ParametersBuilder().bundle)
        }
        showTryNowLayout(false)
        proceedShortFlow()
    }

    /**
     * Clears the cache and shows the enabled login buttons so the user can choose how to sign in.
     */
    private fun proceedFullFlow() {
        clearCache()
        showTryNowLayout(true)
    }

    /**
     * Without a connection, the implicit login is never attempted. The user sees the no-internet
     * toast and then the full flow with the buttons enabled.
     */
    override fun proceedShortFlow() {
        val isLoggedIn = performLoginImplicit()
        if (!isLoggedIn) proceedFullFlow()
    }

    /**
     * Called from every showTryNowLayout. setOnClickListener replaces the previous listener, so
     * listeners do not pile up.
     */
    private fun initLoginButtons() {
        binding.loginExplicit.setOnClickListener {
            doIfInternetExist { performLoginExplicit() }
            // The view event is tracked even when the connection check fails.
            trackEvent(Category.LOGIN, Action.VIEW)
        }

        binding.loginImplicit.setOnClickListener {
            // The same button logs out a user who is already signed in.
            if (userManager.isUserLoggedIn)
                performLogout()
            else
                performLoginImplicit()
        }
    }

    /**
     * Guests and users who are not signed in get the explicit login. A user already signed in with
     * an account goes to the splash screen.
     */
    private fun proceedLoginFromDeepLink() {
        if (!userManager.isUserLoggedIn || userManager.isGuestUser) {
            doIfInternetExist { performLoginExplicit() }
        } else {
            goToSplash(false, false)
        }
    }

    private fun proceedLoginAsGuestFromDeepLink() {
        if (!userManager.isUserLoggedIn) {
            performLoginImplicit()
        } else goToSplash(false, false)
    }

    /**
     * Passes true to the inherited performLogin after switching to the progress view.
     */
    override fun performLoginExplicit() {
        showProgress(true)
        showTryNowLayout(false)
        performLogin(true)
    }

    /**
     * The result reports only whether the connection check passed, not whether the login
     * succeeded.
     */
    private fun performLoginImplicit(): Boolean {
        return doIfInternetExist {
            presenter.loginImplicitUser()
            trackEvent(Category.GUEST_LOGIN, Action.VIEW)
        }
    }

    override fun onResume() {
        super.onResume()
        // Records a screen view each time the activity returns to the foreground.
        trackScreen()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the logout flag as it currently stands in the intent.
        outState.putBoolean(KEY_LOGOUT_CURRENT, intent.getBooleanExtra(KEY_LOGOUT_CURRENT, false))
    }

    //region --- Implementation of [WelcomeMvp] ---

    override fun showProgress(show: Boolean) {
        // The login section and the splash/progress views are never shown at the same time.
        binding.loginSection.setVisible(!show)
        binding.splashPart.setVisible(show)
        binding.progress.setVisible(show)
    }

    /**
     * true shows the enabled buttons; false shows progress with the buttons disabled, because
     * showProgress receives the opposite value.
     */
    override fun showTryNowLayout(show: Boolean) {
        initLoginButtons()
        showProgress(!show)
        binding.loginImplicit.isEnabled = show
        binding.loginExplicit.isEnabled = show
    }

    override fun doAfterFirstLogin(isImplicit: Boolean, justSignedUp: Boolean?) {
        // A null value leaves the stored sign-up preference unchanged.
        justSignedUp?.let { justSignedUp -> PreferenceHelpers.setJustSignedUp(this, justSignedUp) }
        TorvaTroApplication.getInstance().appsFlyerAnalytics
            .clearAppsFlyerCustomDimensions()

        // An implicit login gives GUEST. Otherwise the KEY_FROM extra is used, and LOGIN if that
        // extra is missing; for example, an explicit login with no KEY_FROM gives LOGIN.
        val afEvent = if (isImplicit) AppsFlyerEvent.GUEST else (if (Build.VERSION.SDK_INT >= 33)
            intent.getSerializableExtra(KEY_FROM, AppsFlyerEvent::class.java)
        else
            intent.getSerializableExtra(KEY_FROM) as? AppsFlyerEvent) ?: AppsFlyerEvent.LOGIN

        TorvaTroApplication.getInstance().appsFlyerAnalytics
            .trackEventByName(this@WelcomeActivity, afEvent)

        // The profile event is sent only when the user's details are complete. A null profile
        // title is sent as an empty string.
        if (userManager.isUserDetailsFullyFilled) {
            TorvaTroApplication
                .getInstance()
                .appsFlyerAnalytics
                .trackLoggedProfileEvent(
                    applicationContext,
                    isReopenEvent = false,
                    userManager.profileTitle ?: ""
                )
        }

        // Only true sends the sign-up event; false and null do not.
        if (justSignedUp == true)
            Analytics55.logEvent(A55Event.SignUp(userManager, screenName.page))
    }

    override fun goToSplash(afterLogin: Boolean, isExplicit: Boolean) {
        TorvaTroApplication.getInstance().appsFlyerAnalytics
            .startTrackingAppsFlyerNonOrganicInstalls()

        // A non-blank deep link from AppsFlyer replaces the intent's deep-link extra and is read
        // back further down. A blank or null link keeps the existing extra.
        val deepLink = TorvaTroApplication.getInstance().appsFlyerAnalytics.deepLink
            ?.takeIf { it.isNotBlank() }
        deepLink?.let { intent.putExtra(KEY_DEEPLINK_URL, Uri.parse(it)) }

        // Records the Cognito login only for explicit logins by panel-builder users.
        if (isExplicit && userManager.isPanelBuilder) {
            LongSessionManager.setDidCognitoLogin(this, true)
        }

        if (afterLogin && isExplicit) {
            termsOfUseManager.initTermsOfUseModule()
        }

        // The tab, the deep link, the force-refresh flag and afterLogin are all passed on from
        // this intent to SplashActivity.
        val homeTab = if (Build.VERSION.SDK_INT >= 33)
            intent.getSerializableExtra(ARG_TAB, Serializable::class.java)
        else
            intent.getSerializableExtra(ARG_TAB)
        val aiDeepLinkUrl = if (Build.VERSION.SDK_INT >= 33)
            intent.getParcelableExtra(KEY_DEEPLINK_URL, Uri::class.java)
        else
            intent.getParcelableExtra<Parcelable>(KEY_DEEPLINK_URL) as? Uri
        val intentSPL = SplashActivity.newIntent(
            this@WelcomeActivity,
            homeTab,
            aiDeepLinkUrl,
            intent.getBooleanExtra(FORCE_REFRESH_USER, false),
            afterLogin
        )
        // Zero animation resources give a switch with no animation. finish() then takes the
        // welcome screen off the back stack.
        val options = ActivityOptionsCompat.makeCustomAnimation(this, 0, 0)
        startActivity(intentSPL, options.toBundle())
        finish()
    }

    override fun onConnectionError() {
        // Shows the no-internet string in the failure toast.
        onLoginFailed(R.string.err_no_internet, null)
    }

    /**
     * The server message takes priority; the generic try-again string is used only when the
     * message is null.
     */
    override fun onServerError(message: String?) {
        onLoginFailed(
            errorText = message
                ?: `$InternalALPlugin`.getStringNoDefaultValue(
                    this,
                    R.string.smth_went_wrong_try_again
                )
        )
    }

    //endregion

    //region --- Other functions ---

    override fun onDestroy() {
        // Unhooks the presenter and the auth listener before the base class tears down.
        presenter.detachView()
        authStateCallbacks = null
        super.onDestroy()
    }

    /**
     * errorText takes priority over errorStrId. If both are null, the buttons come back without a
     * toast.
     */
    private fun onLoginFailed(errorStrId: Int? = null, errorText: String? = null) {
        showProgress(false)
        showTryNowLayout(true)
        val text = errorText ?: errorStrId?.let {
            `$InternalALPlugin`.getStringNoDefaultValue(
                this,
                it
            )
        }
        text?.let {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns true only after running body. When offline, it shows a toast and returns false
     * without running body.
     */
    private fun doIfInternetExist(body: () -> Unit): Boolean {
        if (hasInternetConnection()) {
            body()
            return true
        } else {
            Toast.makeText(
                this,
                `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.err_no_internet),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
    }

    /**
     * A failed login clears the cache and restarts the auth check from the beginning.
     */
    override fun authLoginFailed(throwable: Throwable) {
        clearCache()
        proceedAuthFlow()
    }

    override fun authLoginStart() {
        // do nothing
    }

    override fun authLoginSuccess() {
        Analytics55.logEvent(A55Event.LoginSuccess(userManager))
    }

    /**
     * Removes the old token so the next proceedAuthCheck cannot apply it again.
     */
    override fun authLogoutFinished() {
        intent.removeExtra(AUTH_STATE_TOKEN)
        presenter.handleSsoLogout()
    }

    //endregion

    private fun initAppMonitoring() {
        // Sets the Dynatrace data collection to performance level with crash reporting and crash
        // replay enabled.
        val optionsBuilder = UserPrivacyOptions.builder()
            .withDataCollectionLevel(DataCollectionLevel.PERFORMANCE)
            .withCrashReportingOptedIn(true)
            .withCrashReplayOptedIn(true)

        val privacyOptions: UserPrivacyOptions = optionsBuilder.build()
        Dynatrace.applyUserPrivacyOptions(privacyOptions)
    }

    /**
     * Returns null for this screen.
     */
    override fun keyBucket(): String? = null

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // Passes view creation to `$InternalALPlugin` before the default inflation runs.
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

    override fun attachBaseContext(newBase: Context) {
        // The base context is wrapped by `$InternalALPlugin` before it is attached.
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    /**
     * Intent extra keys shared by the factories below and the reads in this class.
     */
    companion object {
        private const val KEY_DEEPLINK_URL = "deeplink"
        private const val KEY_FROM = "ARG_FROM"
        private const val KEY_SHOW_MAIN_LAYOUT = "show_main_layout"
        private const val KEY_LOGOUT_CURRENT = "logout_current"
        private const val KEY_REFRESH_KINVEY_TOKEN = "refresh_kinvey_token"
        const val ARG_TAB = "ARG_TAB"
        const val FORCE_REFRESH_USER = "FORCE_REFRESH_USER"
        private const val AUTH_STATE_TOKEN = "SSO_AUTH_STATE_TOKEN"


        private const val TAG = "WelcomeActivity"
        /**
         * Starts the welcome screen in a new task and clears the existing one, so it becomes the
         * only activity left.
         */
        fun newIntent(context: Context): Intent =
            Intent(context, WelcomeActivity::class.java).setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            )

        /**
         * Because KEY_SHOW_MAIN_LAYOUT is set, proceedAuthCheck skips the token fetch for this
         * intent.
         */
        fun newIntent(context: Context, data: Uri): Intent =
            newIntent(context)
                .putExtra(KEY_SHOW_MAIN_LAYOUT, true)
                .putExtra(KEY_DEEPLINK_URL, data)

        /**
         * Opens the screen in logout mode, which onCreate checks before anything else.
         */
        fun newIntentLogout(context: Context): Intent =
            newIntent(context).putExtra(KEY_LOGOUT_CURRENT, true)

        /**
         * Opens the screen in token-refresh mode, handled by presenter.refreshKinveyToken in
         * onCreate.
         */
        fun newIntentRefreshKinveToken(context: Context): Intent =
            newIntent(context).putExtra(KEY_REFRESH_KINVEY_TOKEN, true)

        /**
         * Carries a completed login into proceedAuthCheck. Optional values are added only when
         * they are non-null, and the force-refresh flag is always written.
         */
        fun newIntent(
            context: Context,
            ssoAuthStateToken: SEAuthStateToken,
            navigateTo: NavigationPoint?,
            navigateFrom: AppsFlyerEvent?,
            forceRefreshUser: Boolean = false,
            savedIntentData: Uri? = null,
        ): Intent {
            return newIntent(context)
                .putExtra(AUTH_STATE_TOKEN, ssoAuthStateToken as Serializable)
                .apply {
                    navigateTo?.let {
                        putExtra(ARG_TAB, it as Serializable)
                    }
                    putExtra(FORCE_REFRESH_USER, forceRefreshUser)
                    navigateFrom?.let { putExtra(KEY_FROM, it as Serializable) }
                    savedIntentData?.let { putExtra(KEY_DEEPLINK_URL, savedIntentData) }
                }
        }
    }
}
