/*
 * Runs the app's startup gate: a force-update check, an optional MFA enrollment step, a SIM
 * country lookup, terms-of-use acceptance, a connectivity check, consent, and then routing to
 * profile setup, compared-product handling or the catalog. SplashPresenter gets this activity as
 * its view in onCreate, and the overridden SplashMVPView methods are the points where control
 * comes back into the activity. Each openSelect* method and openCatalogScreen finishes the splash
 * after starting the next screen. Intent extras are written by startNewTask or newIntent and read
 * back here.
 */
package com.welvibex.torvaTro.splash

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.sydalio.android.`$InternalALPlugin`
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.gson.Gson
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.AnalyticsUtil
import com.welvibex.torvaTro.analytics.GoogleAnalyticsTracker
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.consentManagement.ConsentManagerProvider
import com.welvibex.torvaTro.more.profile.ProfileActivity
import com.welvibex.torvaTro.utils.CustomAlertDialogFragment
import com.welvibex.torvaTro.utils.Dialogs
import com.welvibex.torvaTro.utils.LocaleUtils
import com.welvibex.torvaTro.utils.PreferenceHelpers
import com.welvibex.torvaTro.utils.TermsOfUseManager
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.getAppVersion
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ActivitySplashScreenBinding
import com.se.module.seauth.core.SEAuth
import com.se.module.seauth.core.exceptions.SELoginRequiredException
import com.se.module.seconsent.models.ConsentStatus
import io.reactivex.disposables.CompositeDisposable
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as SplashMVPView for SplashPresenter and as an AnalyticsUtil screen, whose screen name and
 * categories are the overridden getters below.
 */
class SplashActivity : BaseActivity(), SplashMVPView, AnalyticsUtil {

    @Inject
    lateinit var termsOfUseManager: TermsOfUseManager

    @Inject
    lateinit var consentManager: ConsentManagerProvider

    /**
     * Handed to the presenter's force-update check and unregistered in onDestroy; checkTermsOfUse
     * registers it again if it was never set.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Set to true once loadData finds a connection, so a repeated terms-of-use callback cannot
     * start the consent check twice; it stays false while offline so a later call can retry.
     */
    private var userRetrieved = false
    /**
     * NONE skips lazy locking; every access here comes from onCreate, lifecycle callbacks,
     * runOnUiThread or the main-thread part of the lifecycleScope coroutine.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivitySplashScreenBinding.inflate(layoutInflater) }

    override val screenName get() = AnalyticConstants.Page.PAGE_SPLASH
    override val screenCategory1 get() = AnalyticConstants.PageCategory1.UNDEFINED
    override val screenCategory2 get() = AnalyticConstants.PageCategory2.UNDEFINED

    /**
     * Reads the same extra as getStartType; true makes enforceUserMFAEnrollment skip MFA.
     */
    override fun isFromSettings(): Boolean = intent.getBooleanExtra(KEY_FROM_SETTINGS, false)

    /**
     * Android 13 and later use the typed getParcelableExtra; older versions use the untyped call
     * with a safe cast, so an extra that is not a Uri becomes null.
     */
    private val deepLink: Uri? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(KEY_DEEPLINK_URI, Uri::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(KEY_DEEPLINK_URI) as? Uri
        }
    }
    /**
     * getBooleanExtra returns a plain Boolean, so this holds only true or false despite its
     * nullable type.
     */
    private val forceRefreshUser: Boolean? by lazy {
        intent.getBooleanExtra("FORCE_REFRESH_USER", false)
    }

    /**
     * Defaults to true when the extra is absent, and is passed to every ProfileActivity start.
     */
    private val showBackButton: Boolean by lazy {
        intent.getBooleanExtra(KEY_SHOW_BACK_BUTTON, true)
    }

    @Inject
    lateinit var presenter: SplashPresenter
    /**
     * Holds the no-internet dialog so that a retry in loadData and onDestroy can dismiss it.
     */
    private var dialog: Dialog? = null
    private val disp = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before presenter, termsOfUseManager or consentManager is used below.
        appComponent()?.inject(this)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
        setContentView(binding.root)
        presenter.attachView(this)

        // The event name depends only on guest status: a guest logs open_app_as_guest with an
        // empty bundle.
        val openAppValueEvent = if (userManager.isGuestUser) "open_app_as_guest" else "open_app_as_user"
        Firebase.analytics.logEvent(
            openAppValueEvent,
            Bundle()
        )
        // The launcher has to be registered here, before the activity starts, because the last
        // line passes it to the presenter.
        initializeResultLauncher()
        binding.appVersion.text = getAppVersion()
        binding.root.applyEdgeToEdgeInsetsCompat(top = false, bottom = true)
        // The spinner stays on during the force-update check; the MFA success path and loadData
        // change it later.
        binding.progress.setVisible(true)
        presenter.checkForceUpdateAndContinue(this, resultLauncher)
    }

    override fun onStart() {
        super.onStart()
        GoogleAnalyticsTracker.setScreenTracking(this, AnalyticConstants.Page.PAGE_SPLASH)
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    /**
     * Returns true only when all of these hold: not a guest and not just signed up, not opened
     * from settings, no MFA enrollment found, and MFA switched on for the user's country. Example:
     * a returning logged-in user with isMFAEnabled=false stored, in a country with MFA on, gets
     * true, and resumeSplashChecks then opens the MFA page.
     */
    private fun enforceUserMFAEnrollment(): Boolean {
        val isJustSignedUp = PreferenceHelpers.isJustSignedUp(this)
        val isGuestUser = userManager.isGuestUser
        val isLoggedInUser = !isGuestUser

        // Log the conditions for debugging
        Log.d("MFA", "enforceUserMFAEnrollment: isJustSignedUp=$isJustSignedUp, isGuestUser=$isGuestUser")

        // Skip enforcement if user just signed up or is a guest
        if (isJustSignedUp || isGuestUser) {
            Log.d("MFA", "enforceUserMFAEnrollment: User just signed up or is guest user, skipping MFA enforcement")
            return false
        }

        val notFromSettings = !isFromSettings()
        // The afterLogin extra picks where the enrollment flag comes from: the user manager right
        // after login, or the persisted attributes otherwise.
        val notMFAEnrolledYet = !isMFAEnabled(intent.getBooleanExtra(KEY_AFTER_LOGIN, false))
        val isMFAEnabledForCountry = presenter.isMFAEnabledForUserCountry()

        Log.d(
            "MFA",
            "enforceUserMFAEnrollment: isLoggedInUser= $isLoggedInUser, isNotFromSettings=$notFromSettings, isMFANotEnrolledYet=$notMFAEnrolledYet, isMFAEnabledForCountry=$isMFAEnabledForCountry"
        )

        return isLoggedInUser && notFromSettings && notMFAEnrolledYet && isMFAEnabledForCountry
    }

    /**
     * Outside the afterLogin case, the persisted attribute JSON is parsed as a map. A failed read,
     * null data or a null parse result all count as not enrolled. Example: {"isMFAEnabled":true}
     * returns true, while {} falls back to false.
     */
    private fun isMFAEnabled(afterLogin: Boolean): Boolean {
        if (afterLogin) {
            return userManager.getIsMFAEnabled() == true
        }

        return runCatching {
            getUserAttributesFromPersistentData()

        }.getOrNull()?.let {
            val userAttributes = Gson().fromJson(it, MutableMap::class.java) as MutableMap<String, Any>?
                ?: return false
            userAttributes.getOrDefault("isMFAEnabled", false) as Boolean
        } ?: false
    }

    /**
     * Try again reopens the MFA page through askUserToEnrollMFA, and continue as guest calls
     * logout(true). Each button dismisses the dialog first. The returned fragment is the one
     * already shown.
     */
    fun showMFAEnrollmentFailedDialog(): CustomAlertDialogFragment {
        val title = getString(R.string.mysa_mfa_enrollment_failed_title)
        val message = getString(R.string.mysa_mfa_enrollment_failed_message)
        val positiveBtnText = getString(R.string.mysa_mfa_enrollment_failed_try_again_btn)
        val negativeBtnText = getString(R.string.mysa_mfa_enrollment_failed_continue_as_guest_btn)
        val alertDialog = CustomAlertDialogFragment.newInstance(
            title,
            message,
            positiveButtonText = positiveBtnText,
            negativeButtonText = negativeBtnText,
            titleImageResId = R.drawable.ic_close_error,
        )
        alertDialog.setPositiveButtonClickListener { dialog, _ ->
            dialog.dismiss()
            askUserToEnrollMFA()
        }

        alertDialog.setNegativeButtonClickListener { dialog, _ ->
            dialog.dismiss()
            logout(true)
        }

        alertDialog.show(supportFragmentManager, "show_mfa_enrollment_app_dialog")
        return alertDialog
    }

    private fun askUserToEnrollMFA() {
        // The result is handled inside runOnUiThread because the handling touches views and shows
        // dialogs.
        SEAuth.openMFAPage(this) { result ->

            runOnUiThread {
                if (result.isSuccess) {
                    binding.progress.setVisible(false)
                    // MFA enrollment was successfully completed by the user
                    checkForSimAndProceed()
                }
                // A login-required error logs out with false. Any other failure offers the retry
                // dialog, which can lead back here.
                val error = result.exceptionOrNull()
                if (error != null) {
                    when (error) {
                        is SELoginRequiredException -> {
                            logout(false)
                        }

                        else -> {
                            // Show a dialog to the user that MFA enrollment failed
                            showMFAEnrollmentFailedDialog()

                        }
                    }
                }
            }
        }
    }

    private fun initializeResultLauncher() {
        // Any return from the launched activity, whatever its result code, only asks the presenter
        // to refresh its force-update data.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            presenter.updateForceUpdateData()
        }
    }

    /**
     * Continues after the force-update step, either through the MFA page, whose success also ends
     * in checkForSimAndProceed, or straight to the SIM check.
     */
    override fun resumeSplashChecks() {
        if (enforceUserMFAEnrollment()) {
            askUserToEnrollMFA()
        } else {
            checkForSimAndProceed()
        }
    }

    private fun checkForSimAndProceed() {
        fetchSimCountry()
    }

    /**
     * Reads the SIM country on the IO dispatcher and resumes on the main thread. A non-empty code
     * such as "fr" is stored in LocaleUtils and the terms-of-use check follows. With no SIM
     * country, a saved user country also leads to terms of use. With no country at all, terms and
     * loadData are skipped and the country and profile checks open country selection.
     */
    private fun fetchSimCountry() {
        lifecycleScope.launch {
            val simCountry = withContext(Dispatchers.IO) {
                (getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simCountryIso ?: ""
            }

            if (simCountry.isNotEmpty()) {
                LocaleUtils.simCountryCode = simCountry
                checkTermsOfUse()
            } else {
                userManager.country?.let {
                    checkTermsOfUse()
                } ?: startCountyProfileFocusChecks()
            }
        }
    }

    /**
     * Runs after terms of use are accepted. It applies the saved locale, records the connectivity
     * result, and then either continues to the consent check or shows the no-internet dialog.
     */
    private fun loadData() {
        if (userRetrieved) {
            return  // Prevent multiple executions
        }

        // Dismisses any earlier no-internet dialog so a retry does not stack a second one.
        dialog?.dismiss()

        userManager.country?.apply {
            // The locale changes only when both a language and a code are set.
            val language = languageAndroid
            val countryCode = code
            if (!language.isNullOrEmpty() && countryCode != null) {
                LocaleUtils.changeLocale(
                    this@SplashActivity,
                    language,
                    countryCode
                )
            }
        }

        // The event label is Yes or No for the INTERNET_CHECK action.
        val hasInternet = hasInternetConnection()
        trackEvent(
            AnalyticConstants.Page.PAGE_SPLASH,
            AnalyticConstants.Category.SPLASH,
            AnalyticConstants.Action.INTERNET_CHECK,
            if (hasInternet) "Yes" else "No"
        )

        if (hasInternet) {
            binding.progress.setVisible(true)
            // Set only on the online branch, so loadData stays callable while offline.
            userRetrieved = true
            checkIsUserAcceptedConsent()
        } else {
            binding.progress.setVisible(false)
            // noInternetConnectionDialog may return null; then nothing is shown and the spinner
            // stays hidden.
            dialog = Dialogs.noInternetConnectionDialog(this)?.apply {
                show()
            }
        }
    }

    /**
     * With the afterLogin extra, panel builders have their compared products updated and other
     * users have them cleared, and this method does not open the next screen itself. Without the
     * extra it goes straight to openMainScreen.
     */
    override fun checkComparedProducts() {
        if (intent.getBooleanExtra(KEY_AFTER_LOGIN, false)) {
            if (userManager.isPanelBuilder) {
                presenter.updateComparedProducts()
            } else {
                presenter.clearComparedProduct()
            }
        } else {
            openMainScreen()
        }
    }


    /**
     * The view is detached before anything else is torn down, and the dialog is dismissed so its
     * window does not outlive the activity.
     */
    override fun onDestroy() {
        presenter.detachView()
        disp.clear()
        dialog?.dismiss()
        resultLauncher.unregister()
        super.onDestroy()
    }

    override fun startCountyProfileFocusChecks() {
        checkCountry()
    }

    /**
     * With a saved country, the locale change is posted to the main looper, so it runs after this
     * method returns, while the country bean values and the presenter's profile check happen at
     * once. With no saved country, country selection opens.
     */
    private fun checkCountry() {
        userManager.country?.apply {
            val language = languageAndroid
            val countryCode = code
            if (!language.isNullOrEmpty() && countryCode != null) {
                Handler(Looper.getMainLooper()).post {
                    LocaleUtils.changeLocale(
                        this@SplashActivity,
                        language,
                        countryCode
                    )
                }
            }
            // Both calls get the country object itself, because this is the apply receiver.
            TorvaTroApplication.setCountryBeanValues(this)
            presenter.checkProfile(this, this@SplashActivity)
        } ?: openSelectCountryScreen()
    }

    /**
     * A logged-in user gets a token first, and the consent check runs only in the token callback;
     * a guest goes straight to it.
     */
    private fun checkIsUserAcceptedConsent() {
        if (userManager.isUserLoggedIn) {
            authManager.getToken(this) { presenter.checkUserConsent() }
        } else {
            presenter.checkUserConsent()
        }
    }

    /**
     * The user id is set on the tracker first, and then the first consent purpose's selection
     * decides whether user-id tracking is enabled.
     */
    override fun applyUserIdToGoogleAnalyticsTracker(consentStatus: ConsentStatus) {
        GoogleAnalyticsTracker.userId = userManager.userId
        GoogleAnalyticsTracker.enableUserIdTracking(
            this,
            consentStatus.purposes[0].isSelected
        )
    }

    /**
     * Each openSelect* method starts ProfileActivity at a different step, passing the settings
     * flag from getStartType plus the deep link and back-button flag. It then finishes so the
     * splash does not stay in the back stack.
     */
    override fun openSelectCountryScreen() {
        ProfileActivity.start(
            this,
            getStartType(),
            ProfileActivity.ProfileStartType.COUNTRY,
            deepLink = deepLink,
            showBackButton = showBackButton
        )
        finish()
    }

    override fun openSelectProfileScreen(country: String) {
        ProfileActivity.start(
            this,
            getStartType(),
            ProfileActivity.ProfileStartType.PROFILE,
            countryId = country,
            deepLink = deepLink,
            showBackButton = showBackButton
        )
        finish()
    }

    override fun openSelectCompany(country: String, profileTitle: String) {
        ProfileActivity.start(
            this,
            getStartType(),
            ProfileActivity.ProfileStartType.COMPANY_SEARCH,
            countryId = country,
            profileTitle = profileTitle,
            deepLink = deepLink,
            showBackButton = showBackButton
        )
        finish()
    }

    override fun openSelectAreaOfFocus(country: String, profileTitle: String) {
        ProfileActivity.start(
            this,
            getStartType(),
            ProfileActivity.ProfileStartType.AREA_OF_FOCUS,
            countryId = country,
            profileTitle = profileTitle,
            deepLink = deepLink,
            showBackButton = showBackButton
        )
        finish()
    }

    /**
     * A deep link or the force-refresh extra sends the flow through presenter.refreshUser instead
     * of opening the catalog here.
     */
    override fun openMainScreen() {
        if (deepLink != null || forceRefreshUser == true) {
            presenter.refreshUser()
        } else openCatalogScreen()
    }

    /**
     * On success, the first purpose, when present, is logged as the consent choice. A failure
     * while updating the Google tracker is logged and does not stop the flow to
     * startCountyProfileFocusChecks. Only the success branch is handled.
     */
    override fun showConsentScreen() {
        consentManager.showConsent(
            activity = this,
            user = userManager
        ) { e ->
            e.onSuccess { purposes ->
                val personalisedID = purposes.getOrNull(0)
                if (personalisedID != null) {
                    Analytics55.logEvent(A55Event.ConsentSelectedEvent(consentStatus = personalisedID.isSelected))
                }
                try {
                    consentManager.updateGoogleTrackerAsPerPersonalizedId(userManager)
                } catch (e: Exception) {
                    Log.e(TAG, "Error updating google tracker", e)
                }
                startCountyProfileFocusChecks()
            }
        }
    }

    override fun openCatalogScreen() {
        // The ARG_TAB extra uses the typed getter from Android 13 onward and goes to
        // CatalogActivity along with the deep link. A missing extra gives null.
        val navigateTo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("ARG_TAB", Serializable::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("ARG_TAB")
        }
        startActivity(CatalogActivity.newIntent(this@SplashActivity, navigateTo, deepLink))
        finish()
    }

    /**
     * Terms-of-use acceptance gates loadData, and the launcher is registered again only if
     * onCreate had not set it.
     */
    private fun checkTermsOfUse() {
        termsOfUseManager.showRequireTermsOfUse(this) {
            if (!::resultLauncher.isInitialized)
                initializeResultLauncher()
            loadData()
        }
    }

    override fun attachBaseContext(base: Context) {
        // The base context is wrapped by the Sydalio plugin before the activity uses it.
        super.attachBaseContext(`$InternalALPlugin`.wrap(base))
    }

    override fun onCreateView(
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        // The plugin sees each view name and its attributes before default inflation runs, and its
        // return value is not used.
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

    override fun keyBucket(): String? {
        return null
    }
    
    /**
     * Reads the same extra as isFromSettings and is passed to ProfileActivity as its first flag.
     */
    private fun getStartType(): Boolean {
        return intent.getBooleanExtra(KEY_FROM_SETTINGS, false)
    }

    companion object {
        private const val TAG = "SplashActivity"

        /**
         * NEW_TASK with CLEAR_TASK replaces the whole task, so the splash becomes its root.
         * shouldCheckComparison is stored under the afterLogin key. That key both turns on the
         * compare branch of checkComparedProducts and makes isMFAEnabled read from the user
         * manager.
         */
        fun startNewTask(
            context: Context,
            deepLink: Uri? = null,
            showBackButton: Boolean = true,
            shouldCheckComparison: Boolean = false,
            fromSettings: Boolean = false
        ) {
            val intent = Intent(context, SplashActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            deepLink?.let { intent.putExtra(KEY_DEEPLINK_URI, it) }
            intent.putExtra(KEY_SHOW_BACK_BUTTON, showBackButton)
            intent.putExtra(KEY_AFTER_LOGIN, shouldCheckComparison)
            intent.putExtra(KEY_FROM_SETTINGS, fromSettings)
            context.startActivity(intent)
        }

        /**
         * Creates a new activity intent with optional deeplink
         * @param deepLink Nullable deeplink
         * @param navigateTo Serializable tab index to auto navigate
         * @param forceRefreshUser Fetches fresh user data
         */
        fun newIntent(context: Context, navigateTo: Serializable? = null, deepLink: Uri? = null, forceRefreshUser: Boolean? = false, afterLogin: Boolean = false)
                : Intent {
            // Unlike startNewTask, this sets no task flags and writes the tab and force-refresh
            // extras. It leaves out the back-button and settings extras, so they read back as true
            // and false.
            val intent = Intent(context, SplashActivity::class.java)
            navigateTo?.let { intent.putExtra("ARG_TAB", it) }
            deepLink?.let { intent.putExtra(KEY_DEEPLINK_URI, it) }
            intent.putExtra("FORCE_REFRESH_USER", forceRefreshUser)
            intent.putExtra(KEY_AFTER_LOGIN, afterLogin)
            return intent
        }
        private const val KEY_DEEPLINK_URI = "deeplink"
        private const val KEY_SHOW_BACK_BUTTON = "showBackButton"
        private const val KEY_AFTER_LOGIN = "afterLogin"
        private const val KEY_FROM_SETTINGS = "settings"
        const val NA_COMPANY_NAME = "Not Applicable"
        const val NA_COMPANY_ID = "gb008f60b8949ccf8eb7202517020242"
    }
}
