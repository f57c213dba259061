/*
 * Builds the settings ("More") screen: it inflates its rows into the toolbar base class's content
 * container and shows, hides, enables or dims each row through the SettingsMVPView show*
 * callbacks. Each callback also re-sets that row's click listener, and most listeners go through
 * clickBus before calling an open* method that starts an activity or module and logs analytics
 * events. The presenter is attached and given the settings-hidden flag in onStart, and detached in
 * onStop. Pending deep links are consumed in onCreate for permission screens, and later when the
 * product selector or profile rows are visible.
 */
package com.welvibex.torvaTro.more.settings

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.sydalio.android.`$InternalALPlugin`
import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.AppsFlyerEvent
import com.welvibex.torvaTro.analytics.SFMCConstants
import com.welvibex.torvaTro.analytics.SFMCUtils
import com.welvibex.torvaTro.base.model.LiveDataState
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.consentManagement.ConsentManagerProvider
import com.welvibex.torvaTro.feedback.FeedbackConstants
import com.welvibex.torvaTro.feedback.FeedbackManager
import com.welvibex.torvaTro.more.SupportManager
import com.welvibex.torvaTro.more.about.AboutActivity
import com.welvibex.torvaTro.more.callMenu.CallMenuActivity
import com.welvibex.torvaTro.more.permissions.PermissionsActivity
import com.welvibex.torvaTro.more.profile.ProfileActivity
import com.welvibex.torvaTro.more.workingHours.WorkingHoursActivity
import com.welvibex.torvaTro.more.workingHours.WorkingHoursOrigin
import com.welvibex.torvaTro.prm.ezSelector.EZSelectorActivity
import com.welvibex.torvaTro.product.partnerLocator.LocationProvider
import com.welvibex.torvaTro.service.SyncCatalogWorkManager
import com.welvibex.torvaTro.utils.AuthenticationManager
import com.welvibex.torvaTro.utils.ClickBus
import com.welvibex.torvaTro.utils.LocaleUtils
import com.welvibex.torvaTro.utils.TermsOfUseManager
import com.welvibex.torvaTro.utils.getProfileAndAofTranslatedLabelValue
import com.welvibex.torvaTro.utils.isVisible
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentSettingsBinding
import com.se.module.seconstants.feedback.SEFeedbackOrigin
import com.se.module.selicensesviewer.SELicensesViewer
import com.se.module.seprivacynotice.SEPrivacyNoticeModule
import javax.inject.Inject

/**
 * A fragment containing all the settings options for the user.
 */
class SettingsFragment : BaseToolbarFragment(), SettingsMVPView {

    /**
     * Assigned in onViewCreated; the show* callbacks read it, so any of them running before
     * onViewCreated would throw UninitializedPropertyAccessException.
     */
    private lateinit var fragmentBinding: FragmentSettingsBinding

    @Inject
    lateinit var authManager: AuthenticationManager

    @Inject
    lateinit var supportManager: SupportManager

    @Inject
    lateinit var consentManager: ConsentManagerProvider

    @Inject
    lateinit var presenter: SettingsPresenter

    @Inject
    lateinit var termsOfUseManager: TermsOfUseManager

    /**
     * One bus per fragment instance; every listener wrapped in proposeClick shares it, while the
     * licenses and account-removal listeners bypass it.
     */
    private val clickBus: ClickBus = ClickBus()
    /**
     * Guards openChat against launching a second chat; set inside the launch callback, cleared on
     * an Error state and in onPause.
     */
    private var isChatLoading = false

    companion object {
        /**
         * Alpha applied to the country, profile and area-of-focus rows when the presenter marks
         * them inactive, alongside removing their click listener.
         */
        private const val PROFILE_ELEMENT_DISABLED_ALPHA = 0.5f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before the super-independent code below and before onStart uses
        // presenter.
        appComponent()?.inject(this)
        // Only runs when hosted by CatalogActivity and a deep link is pending; each of the four
        // permission keys is offered in turn without a handler lambda, so CatalogActivity decides
        // what each one does.
        asCatalogActivity()?.let { catalogActivity ->
            if (catalogActivity.hasCurrentDeepLink()) {
                asCatalogActivity()?.tryPerformDeepLink("permissions")
                asCatalogActivity()?.tryPerformDeepLink("permissionscamera")
                asCatalogActivity()?.tryPerformDeepLink("permissionphone")
                asCatalogActivity()?.tryPerformDeepLink("permissionslocation")
            }
        }
    }

    /**
     * Screen identifiers reported by the base class for page analytics.
     */
    override val screenName get() = AnalyticConstants.Page.PAGE_MORE
    override val screenCategory1 get() = AnalyticConstants.PageCategory1.Profile
    override val screenCategory2 get() = AnalyticConstants.PageCategory2.UNDEFINED

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //Put fragment in toolbar scrolling fragment
        fragmentBinding = FragmentSettingsBinding.inflate(
            layoutInflater,
            binding.content,
            true
        )
        // The title is set after the settings layout has been inflated into binding.content and
        // attached to it.
        setTitle(R.string.more)

        // Reads the bundled licenses JSON on each click; with no context the reader is null, use
        // tolerates that, and orEmpty falls back to an empty string. A missing asset makes open
        // throw an IOException.
        fragmentBinding.thirdPartyLicenses.setOnClickListener {
            val json: String = context?.assets?.open("open_source_licenses.json")
                ?.bufferedReader().use { it?.readText() }.orEmpty()
            SELicensesViewer.loadLicenses(json)
            SELicensesViewer.showLicenses(requireActivity())
        }
    }

    override fun getContentViewId() = R.layout.fragment_settings

    /**
     * No key bucket is supplied for this screen.
     */
    override fun keyBucket(): String? {
        return null
    }

    /**
     * The view is attached before initView so initView can drive the show* callbacks; outside
     * CatalogActivity isSettingsHidden defaults to false, and the sync flag is only set when
     * hosted by CatalogActivity.
     */
    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
        presenter.initView(isSettingsHidden = asCatalogActivity()?.isSettingsHidden() ?: false)
        (activity as? CatalogActivity)?.setPreventForceSyncOnStart(true)
    }

    /**
     * Detaching first stops presenter callbacks before location updates are disconnected and the
     * fragment stops.
     */
    override fun onStop() {
        presenter.detachView()
        LocationProvider.disconnect()
        super.onStop()
    }

    /**
     * The listeners are installed on every call, even when the row is hidden, replacing any
     * earlier ones.
     */
    override fun showLogin(isVisible: Boolean) {
        fragmentBinding.settingsLoginRoot.setVisible(isVisible)
        fragmentBinding.settingsLoginButton.setOnClickListener { proposeClick { openLogin() } }
        fragmentBinding.btnRegister.setOnClickListener { proposeClick { openRegistration() } }
    }

    private fun openRegistration() {
        openRegisterPage(AppsFlyerEvent.GUEST_TO_REGISTER)
    }

    override fun showCall(isVisible: Boolean) {
        fragmentBinding.settingsCallRoot.setVisible(isVisible)
        fragmentBinding.settingsCallRoot.setOnClickListener { proposeClick { openCall() } }
    }

    /**
     * Posted with runOnUiThread so the caller may be on any thread. TextUtils.isEmpty treats null
     * or zero length as empty. With a non-empty name the title uses the localized chat-with string
     * with name filled in and the subtitle shows only if it is non-empty; with an empty name the
     * generic chat title is used and the subtitle is hidden even if one was passed.
     */
    override fun showChat(isVisible: Boolean, name: String, subtitle: String) {
        requireActivity().runOnUiThread {
            fragmentBinding.settingsChatRoot.setVisible(isVisible)
            if (!TextUtils.isEmpty(name)) {
                fragmentBinding.settingsChatTitle.text = Sydalio.getString(
                    R.string.proactive_chat_chat_with, "", hashMapOf("name" to name)
                )

                if (!TextUtils.isEmpty(subtitle)) {
                    fragmentBinding.settingsChatSubtitle.setVisible(true)
                    fragmentBinding.settingsChatSubtitle.text = subtitle
                } else {
                    fragmentBinding.settingsChatSubtitle.setVisible(false)
                }
            } else {
                fragmentBinding.settingsChatTitle.text = Sydalio.getString(R.string.text_chat, "")
                fragmentBinding.settingsChatSubtitle.setVisible(false)
            }
            fragmentBinding.settingsChatRoot.setOnClickListener { proposeClick { openChat() } }
        }
    }

    override fun showSubmitRequest(isVisible: Boolean) {
        fragmentBinding.settingsSubmitRequestRoot.setVisible(isVisible)
        fragmentBinding.settingsSubmitRequestRoot.setOnClickListener { proposeClick { openSubmitRequest() } }
    }

    /**
     * The analytics event is logged on click, before the selector (or forced login for guests)
     * opens.
     */
    override fun showProductSelector(isVisible: Boolean) {
        fragmentBinding.settingsProductSelector.setVisible(isVisible)
        fragmentBinding.settingsProductSelector.setOnClickListener {
            proposeClick {
                Analytics55.logEvent(A55Event.ProductSelectorClick())
                openProductSelector()
            }
        }
        // The event is logged when the row is clicked. When the row is visible, a pending
        // "productselector" deep link opens the selector directly.
        if (isVisible) {
            asCatalogActivity()?.takeIf { it.hasCurrentDeepLink() }
                ?.tryPerformDeepLink("productselector") { openProductSelector() }
        }
    }

    /**
     * An inactive row stays visible if isVisible is true, but is not clickable.
     */
    override fun showCountry(isVisible: Boolean, country: String, active: Boolean) {
        fragmentBinding.settingsCountryRoot.setVisible(isVisible)
        fragmentBinding.settingsCountryName.text = country
        // When inactive, the listener is cleared and the row is dimmed to
        // PROFILE_ELEMENT_DISABLED_ALPHA.
        if (active) {
            fragmentBinding.settingsCountryRoot.alpha = 1f
            fragmentBinding.settingsCountryRoot.setOnClickListener { proposeClick { openCountry() } }
        } else {
            fragmentBinding.settingsCountryRoot.setOnClickListener(null)
            fragmentBinding.settingsCountryRoot.alpha = PROFILE_ELEMENT_DISABLED_ALPHA
        }
    }

    /**
     * Same active/inactive handling as the country row; countryId is captured in the listener and
     * passed to ProfileActivity.
     */
    override fun showProfile(isVisible: Boolean, profile: String, countryId: String, active: Boolean) {
        fragmentBinding.settingsProfileRoot.setVisible(isVisible)
        fragmentBinding.settingsProfileName.text = profile
        if (active) {
            fragmentBinding.settingsProfileRoot.alpha = 1f
            fragmentBinding.settingsProfileRoot.setOnClickListener { proposeClick { openProfile(countryId) } }
        } else {
            fragmentBinding.settingsProfileRoot.setOnClickListener(null)
            fragmentBinding.settingsProfileRoot.alpha = PROFILE_ELEMENT_DISABLED_ALPHA
        }
        // The deep-link check uses the profile group's current visibility rather than the
        // isVisible argument.
        if (fragmentBinding.settingsProfileGroup.isVisible()) {
            asCatalogActivity()?.takeIf { it.hasCurrentDeepLink() }
                ?.tryPerformDeepLink("userprofile") {
                    openProfile(countryId)
                }
        }
    }

    /**
     * Only areaOfFocus is shown, after translation through getProfileAndAofTranslatedLabelValue;
     * code and title are carried into the click handler.
     */
    override fun showAreaOfFocus(
        isVisible: Boolean,
        areaOfFocus: String,
        code: String,
        title: String,
        active: Boolean
    ) {
        fragmentBinding.settingsAreaOfFocusRoot.setVisible(isVisible)
        fragmentBinding.settingsAreaOfFocusName.text =
            areaOfFocus.getProfileAndAofTranslatedLabelValue()
        if (active) {
            fragmentBinding.settingsAreaOfFocusRoot.alpha = 1f
            fragmentBinding.settingsAreaOfFocusRoot.setOnClickListener { proposeClick { openAreaOfFocus(code, title) } }
        } else {
            fragmentBinding.settingsAreaOfFocusRoot.setOnClickListener(null)
            fragmentBinding.settingsAreaOfFocusRoot.alpha = PROFILE_ELEMENT_DISABLED_ALPHA
        }
    }

    override fun showManagePermissions(isVisible: Boolean) {
        fragmentBinding.settingsPermissionsRoot.setVisible(isVisible)
        fragmentBinding.settingsPermissionsRoot.setOnClickListener { proposeClick { openPermissions() } }
    }

    override fun showAboutUs(isVisible: Boolean) {
        fragmentBinding.settingsAboutUsRoot.setVisible(isVisible)
        fragmentBinding.settingsAboutUsRoot.setOnClickListener { proposeClick { openAboutUs() } }
    }

    /**
     * On click, two analytics events are logged first; the feedback flow starts only while a
     * context exists, using the topic id read from string resources and the manual scenario.
     */
    override fun showFeedbackFlow(isVisible: Boolean) {
        fragmentBinding.settingsFeedbackRoot.setVisible(isVisible)
        fragmentBinding.settingsFeedbackRoot.setOnClickListener {
            proposeClick {
                trackEvent(
                    Category.RATE_THIS_APP,
                    Action.VIEW
                )
                Analytics55.logEvent(A55Event.RateAppClick())

                context?.let {
                    FeedbackManager.runFeedbackFlow(
                        it,
                        SEFeedbackOrigin.USER,
                        `$InternalALPlugin`.getStringNoDefaultValue(it, R.string.se_medallia_topic_id),
                        FeedbackConstants.ScenarioName.SCENARIO_MANUAL
                    )
                }
            }
        }
    }

    override fun showPrivacyPolicy(isVisible: Boolean) {
        fragmentBinding.settingsPrivacyPolicyRoot.setVisible(isVisible)
        fragmentBinding.settingsPrivacyPolicyRoot.setOnClickListener { proposeClick { openPrivacyPolicy() } }
    }

    /**
     * Logged-in users request a token first and update the consent configuration inside the token
     * callback on the UI thread whatever the token result; guests update directly.
     */
    override fun showConsentManagement(isVisible: Boolean) {
        fragmentBinding.consentManagementRoot.setVisible(isVisible)
        fragmentBinding.consentManagementRoot.setOnClickListener {
            proposeClick {
                // Fetch the user token first, so the consent configuration is updated with a valid session.
                if (user.isUserLoggedIn) {
                    authManager.getToken(baseActivity) {
                        requireActivity().runOnUiThread {
                            presenter.updateConsentConfig()
                        }
                        // The result of the token request is not taken into account.
                    }
                } else {
                    presenter.updateConsentConfig()
                }
            }
        }
    }

    override fun showTermsOfUse(isVisible: Boolean) {
        fragmentBinding.termsOfUseRoot.setVisible(isVisible)
        fragmentBinding.termsOfUseRoot.setOnClickListener {
            proposeClick {
                termsOfUseManager.showRequiredTermsOfUseForConsultation(requireContext())
            }
        }
    }

    /**
     * Guest users never see this row, whatever isVisible says.
     */
    override fun showTermsAndConditions(isVisible: Boolean) {
        fragmentBinding.termsAndConditionRoot.setVisible(isVisible && !user.isGuestUser)
        fragmentBinding.termsAndConditionRoot.setOnClickListener {
            proposeClick {
                termsOfUseManager.reviewFeaturesTermsOfUseAcceptance(requireContext())
            }
        }
    }

    /**
     * Visibility and enabled state always move together, so a hidden overlay is also disabled.
     */
    override fun showLoading(isLoading: Boolean) {
        fragmentBinding.loadingOverlay.setVisible(isLoading)
        fragmentBinding.loadingOverlay.setEnabled(isLoading)
    }

    /**
     * Only a successful consent result triggers the tracker update; a failure result is not
     * handled here.
     */
    override fun showConsent() {
        consentManager.showConsent(requireActivity(), user, true) { result ->
            result.onSuccess {
                consentManager.updateGoogleTrackerAsPerPersonalizedId(user)
            }
        }
    }

    /**
     * Every consent error shows the same generic server error dialog; cause is not inspected.
     */
    override fun showConsentError(cause: Throwable) {
        showServerErrorDialog()
    }

    /**
     * The listener is not wrapped in proposeClick. After the web profile page returns, success
     * with true while the fragment is still added cancels all catalog sync work and then logs out;
     * success with false does nothing, and failure shows the server error dialog.
     */
    override fun showAccountRemoval(isVisible: Boolean) {
        fragmentBinding.settingsAccountRemove.setVisible(isVisible)
        fragmentBinding.settingsAccountRemove.setOnClickListener {
            trackEvent(
                Category.DELETE_ACCOUNT,
                Action.VIEW
            )
            authManager.openWebProfilePage(baseActivity) { result ->
                result.onSuccess {
                    if (it && isAdded) {
                        SyncCatalogWorkManager.cancelAllWork(baseActivity)
                        logout()
                    }
                }
                result.onFailure { showServerErrorDialog() }
            }
        }
    }

    /**
     * Account deletion reported by the presenter leads straight to logout, without cancelling sync
     * work as the web-profile path does.
     */
    override fun onAccountDeleted() {
        logout()
    }

    override fun showLogout(isVisible: Boolean) {
        fragmentBinding.settingsSignOutRoot.setVisible(isVisible)
        fragmentBinding.settingsSignOutRoot.setOnClickListener { proposeClick { logout() } }
    }

    override fun showSeparatorSupport(isVisible: Boolean) {
        fragmentBinding.settingsSeparatorSupport.setVisible(isVisible)
    }

    override fun showSeparatorSettings(isVisible: Boolean) {
        fragmentBinding.settingsSeparatorSettings.setVisible(isVisible)
    }

    /**
     * Guests are sent to forced login instead; otherwise userSelectAndConfigUrl must be non-null,
     * because the !! throws a NullPointerException when it is null.
     */
    private fun openProductSelector() {
        if (user.isGuestUser) {
            forceLoginEZSelector()
            return
        }

        EZSelectorActivity.startProductSelector(
            requireActivity(),
            user.userSelectAndConfigUrl!!
        )
    }

    private fun openLogin() {
        trackEvent(Category.LOGIN, Action.VIEW)
        openLoginPage(AppsFlyerEvent.GUEST_TO_LOGIN)
    }

    /**
     * Users whose country code is fr or in (case-insensitive), or Norway electricians, always get
     * the call menu. Others get it only while customer care is open; for example a de user with
     * care closed is sent to the working-hours screen with origin CALL_TO_SUPPORT instead, and a
     * WORKING_HOURS event is tracked.
     */
    private fun openCall() {
        if (user.countryCode
                .equals(other = "fr", ignoreCase = true) ||
            user.countryCode
                .equals(
                    other = "in",
                    ignoreCase = true
                ) || user.isNorwayElectrician
        ) {
            showCallMenuActivity()
        } else {
            if (user.isCustomerCareOpened) {
                showCallMenuActivity()
            } else {
                startActivity(
                    WorkingHoursActivity.newIntent(
                        requireActivity(),
                        WorkingHoursOrigin.CALL_TO_SUPPORT
                    )
                )
                trackEvent(Category.WORKING_HOURS)
            }
        }
    }

    /**
     * Each opening of the call menu records three events: a category/action event, an Analytics55
     * event and an SFMCUtils contacted-support event with the call-support attribute.
     */
    private fun showCallMenuActivity() {
        startActivity(CallMenuActivity.newIntent(requireActivity()))
        trackEvent(Category.CALL_SUPPORT, Action.VIEW)
        Analytics55.logEvent(A55Event.CallSupport.Phone())
        SFMCUtils.trackEvent(
            SFMCConstants.Event.CONTACTED_SUPPORT,
            SFMCConstants.Attribute.CALL_SUPPORT.attribute,
            Category.CALL_SUPPORT.category
        )
    }

    /**
     * Any state delivered to the callback first sets isChatLoading to true; only Error clears it,
     * so after Loading or Success further taps are ignored until onPause resets it. Loading shows
     * the progress bar and Success hides it.
     */
    private fun openChat() {
        if (!isChatLoading) {
            supportManager.launchLiveChat(baseActivity) { state ->
                isChatLoading = true
                when (state) {
                    is LiveDataState.Error -> {
                        isChatLoading = false
                    }
                    is LiveDataState.Loading -> showProgressBar()
                    is LiveDataState.Success -> hideProgressBar()
                }
            }
        }
    }

    /**
     * Resetting here lets the chat be launched again when the user comes back to the screen.
     */
    override fun onPause() {
        isChatLoading = false
        super.onPause()
    }

    /**
     * Guests are sent to forced login, others launch the support case flow with a progress bar
     * that is hidden on both Error and Success; the analytics below are logged in both branches,
     * guests included.
     */
    private fun openSubmitRequest() {
        if (user.isGuestUser) {
            forceLoginSupport()
        } else {
            supportManager.launchOCM(baseActivity) {
                when (it) {
                    is LiveDataState.Loading -> showProgressBar()
                    is LiveDataState.Error, is LiveDataState.Success -> hideProgressBar()
                }
            }
        }

        trackEvent(Category.REQUEST, Action.VIEW)
        Analytics55.logEvent(A55Event.CallSupport.Phone())
        SFMCUtils.trackEvent(
            SFMCConstants.Event.CONTACTED_SUPPORT,
            SFMCConstants.Attribute.SUPPORT_CASE.attribute,
            Category.REQUEST.category
        )
    }

    /**
     * Opens ProfileActivity in COUNTRY mode; the country is chosen there, not passed from here.
     */
    private fun openCountry() {
        ProfileActivity.start(
            requireActivity(),
            true,
            ProfileActivity.ProfileStartType.COUNTRY
        )
        trackEvent(Category.COUNTRY, Action.VIEW)
        Analytics55.logEvent(A55Event.CountryClick())
    }

    /**
     * Opens ProfileActivity in PROFILE mode with the id captured when showProfile installed the
     * listener.
     */
    private fun openProfile(id: String) {
        ProfileActivity.start(
            requireActivity(),
            true,
            ProfileActivity.ProfileStartType.PROFILE,
            id
        )
        trackEvent(Category.PROFILE, Action.VIEW)
        Analytics55.logEvent(A55Event.ProfileClick())
    }

    /**
     * Opens ProfileActivity in AREA_OF_FOCUS mode with the code and title supplied to
     * showAreaOfFocus.
     */
    private fun openAreaOfFocus(code: String, title: String) {
        ProfileActivity.start(
            requireActivity(),
            true,
            ProfileActivity.ProfileStartType.AREA_OF_FOCUS,
            code,
            title
        )
        trackEvent(Category.AREA_OF_FOCUS, Action.VIEW)
        Analytics55.logEvent(A55Event.AreaOfFocusClick())
    }

    private fun openPermissions() {
        startActivity(PermissionsActivity.newIntent(requireActivity()))
        trackEvent(Category.PERMISSIONS, Action.VIEW)
        Analytics55.logEvent(A55Event.PermissionsClick())
    }

    private fun openAboutUs() {
        startActivity(AboutActivity.newIntent(requireActivity()))
        trackEvent(Category.ABOUT, Action.VIEW)
        Analytics55.logEvent(A55Event.AboutClick())
    }

    /**
     * If getInstance returns null no notice is shown, yet the presenter is still told the notice
     * was opened and the events are still logged; the country comes from the system locale, not
     * the user profile.
     */
    private fun openPrivacyPolicy() {
        SEPrivacyNoticeModule.getInstance()?.showPrivacyNotice(
            requireContext(),
            LocaleUtils.getSystemLocale().country,
            getSydalioString(R.string.privacy_policy),
        )
        presenter.markPrivacyNoticeOpened()
        trackEvent(Category.DATA_PRIVACY, Action.VIEW)
        Analytics55.logEvent(A55Event.DataPrivacyClick())
    }

    /**
     * The isAdded check keeps a late callback, such as the account-removal result, from logging
     * out through a fragment that is no longer attached.
     */
    private fun logout() {
        if (isAdded) {
            trackEvent(Category.SIGN_OUT, Action.VIEW)
            baseActivity.logout()
        }
    }

    /**
     * Returns null when the host is not a CatalogActivity, which makes the deep-link calls no-ops
     * and isSettingsHidden default to false.
     */
    private fun asCatalogActivity() = activity as? CatalogActivity

    /**
     * Hands each row's action to the shared clickBus, which decides whether body runs.
     */
    private fun proposeClick(body: () -> Unit) = clickBus.proposeClick(body)
}
