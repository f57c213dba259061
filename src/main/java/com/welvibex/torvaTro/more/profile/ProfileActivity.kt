/*
 * Runs a step-by-step profile setup in one container view, with fragments for country, profile,
 * company search, company information and area of focus. The start type from the intent picks the
 * first fragment. Each fragment then calls one of the public callbacks, which moves currentType
 * forward and either pushes the next fragment or leaves the screen. currentType and backFromType
 * are shared between the back handling and the forward callbacks, and both are saved across
 * recreation. Opened from settings, most steps end by restarting through
 * SplashActivity.startNewTask; otherwise the flow ends in openCatalogScreen.
 */
package com.welvibex.torvaTro.more.profile

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.model.AreaOfFocusDetails
import com.welvibex.torvaTro.base.model.CountryDetails
import com.welvibex.torvaTro.base.model.CountryModel
import com.welvibex.torvaTro.base.model.Profile
import com.welvibex.torvaTro.base.model.ProfileDetails
import com.welvibex.torvaTro.more.profile.areaOfFocus.AreaOfFocusFragment
import com.welvibex.torvaTro.more.profile.companyInformation.CompanyInformationFragment
import com.welvibex.torvaTro.more.profile.searchCompany.SearchCompanyFragment
import com.welvibex.torvaTro.more.profile.userCountry.CountryFragment
import com.welvibex.torvaTro.more.profile.userProfile.ProfileFragment
import com.welvibex.torvaTro.splash.SplashActivity
import com.welvibex.torvaTro.utils.LocaleUtils
import com.welvibex.torvaTro.utils.PreferenceHelpers
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ActivityProfilingBinding
import com.welvibex.qrcode.tocase.databinding.DialogDataPrivacyBinding

class ProfileActivity : BaseActivity() {

    /**
     * Lazy with no locking, since it is only touched on the main thread. Its first access is
     * setContentView in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityProfilingBinding.inflate(layoutInflater)
    }

    private var backProfile: ProfileDetails? = null
    private var backCountry: CountryDetails? = null
    private var backAreaOfFocus: AreaOfFocusDetails? = null
    /**
     * Its title is only read by onCompanyAdded, as the area-of-focus screen title; if it is null,
     * an empty title is passed.
     */
    var selectedProfile: Profile? = null
    private var companyDetailHasError: Boolean = false
    /**
     * Holds the step the user last backed out of, so a forward callback shows that step again
     * instead of skipping it. It is reset to null whenever that step's fragment is pushed.
     */
    private var backFromType: ProfileStartType? = null

    /**
     * Read once from the launch intent; an intent without the extra counts as the non-settings
     * flow.
     */
    private val isFromSettings: Boolean by lazy {
        intent.getBooleanExtra(KEY_FROM_SETTINGS, false)
    }


    /**
     * API 33 and later use the typed lookup; older versions cast the untyped parcelable, so a
     * value that is not a Uri becomes null. It is only used when forwarding to SplashActivity.
     */
    private val deepLink: Uri? by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(KEY_DEEPLINK_URI, Uri::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>(KEY_DEEPLINK_URI) as? Uri
        }
    }

    private var currentType: ProfileStartType = ProfileStartType.COUNTRY

    companion object {
        const val KEY_DEEPLINK_URI: String = "deeplink"
        private const val KEY_ELECTRICIAN: String = "key_electrician"
        private const val KEY_FROM_SETTINGS = "settings"
        const val EXTRA_PROFILE_START_TYPE = "EXTRA_PROFILE_START_TYPE"
        const val EXTRA_COUNTRY_ID = "EXTRA_COUNTRY_ID"
        const val EXTRA_PROFILE_TITLE = "EXTRA_PROFILE_TITLE"
        private const val KEY_SHOW_BACK_BUTTON = "showBackButton"
        private const val KEY_CURRENT_TYPE = "key_current_type"
        private const val KEY_BACK_FROM_TYPE = "key_back_from_type"
        const val KEY_DIY_RETAILER: String = "RT"

        /**
         * Named values for the fromSettings argument of start.
         */
        const val FROM_SPLASH = false
        const val FROM_SETTING = true


        /**
         * countryId and profileTitle are put even when they are null. The deep link extra is added
         * only when present, so deepLink stays null otherwise.
         */
        fun start(
            context: Context, fromSettings: Boolean, startType: ProfileStartType,
            countryId: String? = null, profileTitle: String? = null,
            deepLink: Uri? = null, showBackButton: Boolean = true,
            isTorvaTroElectricianAppUser: Boolean = false
        ) {
            val intent = Intent(context, ProfileActivity::class.java)
                .putExtra(KEY_FROM_SETTINGS, fromSettings)
                .putExtra(EXTRA_PROFILE_START_TYPE, startType)
                .putExtra(EXTRA_COUNTRY_ID, countryId)
                .putExtra(EXTRA_PROFILE_TITLE, profileTitle)
                .putExtra(KEY_SHOW_BACK_BUTTON, showBackButton)
                .putExtra(KEY_ELECTRICIAN, isTorvaTroElectricianAppUser)
            if (deepLink != null) {
                intent.putExtra(KEY_DEEPLINK_URI, deepLink)
            }
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before any userManager read below.
        appComponent()?.inject(this)
        setContentView(binding.root)

        backCountry = userManager.country
        backProfile = userManager.profile
        backAreaOfFocus = userManager.areaOfFocus

        // Only a fresh launch reads the start type and pushes the first fragment. After recreation
        // the fragment manager restores the container, and just the two step fields are read back.
        if (savedInstanceState == null) {

            // A missing extra, or one of the wrong type, falls back to COUNTRY.
            currentType =
                (if (Build.VERSION.SDK_INT >= 33) {
                    (intent as? Bundle)?.getSerializable(
                        EXTRA_PROFILE_START_TYPE,
                        ProfileStartType::class.java
                    )
                        ?: intent?.getSerializableExtra(EXTRA_PROFILE_START_TYPE, ProfileStartType::class.java)
                } else {
                    ((intent as? Bundle)?.getSerializable(EXTRA_PROFILE_START_TYPE)
                        ?: intent?.getSerializableExtra(EXTRA_PROFILE_START_TYPE)) as? ProfileStartType
                })
                    ?: ProfileStartType.COUNTRY

            val countryId = intent.getStringExtra(EXTRA_COUNTRY_ID)
            val profileTitle = intent.getStringExtra(EXTRA_PROFILE_TITLE)
            // The first fragment never goes on the back stack, so back from it reaches the finish
            // branch of onBackPressed. PROFILE needs the country id extra. The company and area
            // steps need userManager.countyId and the title extra. The `!!` on these throws if any
            // of them is null.
            when (currentType) {
                ProfileStartType.COUNTRY -> {
                    pushFragment(CountryFragment.newInstance(isFromSettings))
                }

                ProfileStartType.COUNTRY_FROM_DEEPLINK -> {
                    // The deep link variant always passes false for settings, whatever the launch
                    // flag says.
                    pushFragment(CountryFragment.newInstance(false, true))
                }

                ProfileStartType.PROFILE -> {
                    pushFragment(ProfileFragment.newInstance(countryId!!, isFromSettings, false))
                }
                ProfileStartType.COMPANY_SEARCH -> {
                    pushFragment(
                        SearchCompanyFragment.newInstance(
                            userManager.countyId!!, profileTitle!!,
                            isFromSettings
                        )
                    )
                }
                // Shows the search screen while currentType stays COMPANY_INFORMATION, so back
                // handling treats it as the information step.
                ProfileStartType.COMPANY_INFORMATION -> {
                    pushFragment(
                        SearchCompanyFragment.newInstance(
                            userManager.countyId!!,
                            profileTitle!!, isFromSettings
                        )
                    )
                }
                ProfileStartType.AREA_OF_FOCUS -> {
                    pushFragment(
                        AreaOfFocusFragment.newInstance(
                            userManager.countyId!!,
                            profileTitle!!
                        )
                    )
                }
            }
        } else {
            // Falls back to COUNTRY if the saved value is absent; backFromType may come back as
            // null.
            @Suppress("DEPRECATION")
            currentType = savedInstanceState.getSerializable(KEY_CURRENT_TYPE) as? ProfileStartType
                ?: ProfileStartType.COUNTRY
            @Suppress("DEPRECATION")
            backFromType = savedInstanceState.getSerializable(KEY_BACK_FROM_TYPE) as? ProfileStartType
        }
        invalidateOptionsMenu()
    }

    override fun keyBucket(): String? {
        return null
    }

    /**
     * Both fields are saved so that back and forward decisions after recreation match those before
     * it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_CURRENT_TYPE, currentType)
        outState.putSerializable(KEY_BACK_FROM_TYPE, backFromType)
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // The type the activity was launched with. isLastEntity is true while the user is still on
        // that first step, and then the pop branches below are skipped.
        val lastType =
            if (Build.VERSION.SDK_INT >= 33) {
                (intent as? Bundle)?.getSerializable(
                    EXTRA_PROFILE_START_TYPE,
                    ProfileStartType::class.java
                )
                    ?: intent?.getSerializableExtra(EXTRA_PROFILE_START_TYPE, ProfileStartType::class.java)
            } else {
                ((intent as? Bundle)?.getSerializable(EXTRA_PROFILE_START_TYPE)
                    ?: intent?.getSerializableExtra(EXTRA_PROFILE_START_TYPE)) as? ProfileStartType
            }
        val isLastEntity = lastType == currentType
        // From settings, only unsaved company-information edits ask for confirmation. Leaving
        // resets currentType to COMPANY_SEARCH, the step that the pop returns to.
        if (isFromSettings) {
            if (currentType == ProfileStartType.COMPANY_INFORMATION && dataSetChanged) {
                showDialog(
                    title = getSydalioString(R.string.rewards_leaving_unsaved_title),
                    message = getSydalioString(R.string.rewards_leaving_unsaved_description),
                    positive = getSydalioString(R.string.button_leave),
                    positiveListener = {
                        currentType = ProfileStartType.COMPANY_SEARCH
                        super.onBackPressed()
                    }, negative = getSydalioString(R.string.cancel)
                )
            } else {
                super.onBackPressed()
            }
        } else if ((!isFromSettings && (currentType == ProfileStartType.COMPANY_SEARCH)) || (currentType == ProfileStartType.COMPANY_INFORMATION)) {
            super.onBackPressed()
        } else if (((!isFromSettings && (!isLastEntity) && (currentType == ProfileStartType.PROFILE)) && supportFragmentManager.backStackEntryCount > 0)) {
            currentType = ProfileStartType.COUNTRY
            backFromType = ProfileStartType.PROFILE
            super.onBackPressed()
        } else if (((!isFromSettings && (!isLastEntity) && (currentType == ProfileStartType.AREA_OF_FOCUS)) && supportFragmentManager.backStackEntryCount > 0)) {
            currentType = ProfileStartType.PROFILE
            backFromType = ProfileStartType.AREA_OF_FOCUS
            super.onBackPressed()
        } else {
            // Reached on the launch step, on an empty back stack, or for types the branches above
            // leave out.
            finish()
        }
    }

    /**
     * Each step replaces the container's fragment. commitAllowingStateLoss lets a callback commit
     * even after state has been saved; such a transaction can be lost if the activity is
     * recreated.
     */
    private fun pushFragment(fragment: Fragment, isAddToBack: Boolean = false) {
        val localTransaction = supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(R.anim.slide1, R.anim.slide2)
            .replace(R.id.container, fragment)
        if (isAddToBack) localTransaction.addToBackStack(null)
        localTransaction.commitAllowingStateLoss()
    }

    /**
     * Moves to PROFILE and applies the country's language and code as the locale; the `!!` throws
     * if either is null. It then restarts, skips ahead, or pushes ProfileFragment. The fragment
     * goes on the back stack unless the country was autoselected.
     */
    fun onCountrySelected(
        country: CountryModel,
        isAutoselect: Boolean = false,
        requireCountryUpdate: Boolean = false
    ) {
        currentType = ProfileStartType.PROFILE
        LocaleUtils.changeLocale(
            this,
            country.languageAndroid!!,
            country.code!!
        )
        PreferenceHelpers.clearSearchHistory(TorvaTroApplication.instance)
        // Example: from settings with requireCountryUpdate false, clearAndProceed(true) restarts
        // with comparison checking.
        if (!requireCountryUpdate && (isFromSettings || LocaleUtils.simCountryCode == "")) clearAndProceed(true)//call reset service call
        else if (userManager.profile != null && backFromType != currentType) {
            if (!userManager.areaOfFocus?.areaOfFocusCode.isNullOrEmpty())
                openCatalogScreen()
            else
                onProfileSelected()
        } else {
            backFromType = null
            pushFragment(
                ProfileFragment.newInstance(country._id, isFromSettings, requireCountryUpdate),
                !isAutoselect
            )
        }
    }

    /**
     * When countryUpdated is true, the stored country is first copied into the application-wide
     * values. The flow then restarts (settings), skips company search when a company is not
     * required, or opens the search screen.
     */
    fun onProfileSelected(countryUpdated: Boolean = false) {
        if (countryUpdated)
            userManager.country?.let {
                TorvaTroApplication.setCountryBeanValues(it)
            }
        currentType = ProfileStartType.COMPANY_SEARCH
        if (isFromSettings)
            clearAndProceed(userManager.isPanelBuilder)
        else if (!userManager.isCompanyRequired && backFromType != currentType)
            onCompanyAdded()
        else {
            backFromType = null
            pushFragment(
                SearchCompanyFragment.newInstance(
                    userManager.countyId!!,
                    userManager.profileTitle ?: "", isFromSettings
                ), isAddToBack = true
            )
        }
    }

    /**
     * The isFromSettings parameter shadows the property, and the fragment gets the caller's value,
     * not the launch flag.
     */
    fun onCompanySelected(
        isNew: Boolean, companyId: String?, companyName: String,
        profileCode: String?, aofCode: String?, companyCountryCode: String?,
        isFromSettings: Boolean
    ) {
        currentType = ProfileStartType.COMPANY_INFORMATION
        pushFragment(
            CompanyInformationFragment.newInstance(
                isNew, companyId, companyName, profileCode,
                aofCode, isFromSettings, companyCountryCode
            ), isAddToBack = true
        )
    }

    /**
     * Outside settings, the area-of-focus screen is shown only for a non-guest user who needs a
     * company and has no stored area code, unless they just backed out of that step. Every other
     * path goes straight to onAreaOfFocusSelected.
     */
    private fun onCompanyAdded() {
        currentType = ProfileStartType.AREA_OF_FOCUS
        if (isFromSettings)
            clearAndProceed(userManager.isPanelBuilder)
        else if (!userManager.areaOfFocus?.areaOfFocusCode.isNullOrEmpty() && backFromType != currentType)
            onAreaOfFocusSelected()
        else if (userManager.isGuestUser)
            onAreaOfFocusSelected()
        else if (userManager.isCompanyRequired) {
            backFromType = null
            pushFragment(
                AreaOfFocusFragment.newInstance(userManager.countyId!!, selectedProfile?.title ?: ""), isAddToBack = true
            )
        } else
            onAreaOfFocusSelected()
    }

    /**
     * Final step: a settings flow restarts, and any other flow opens the catalog.
     */
    fun onAreaOfFocusSelected() {
        if (isFromSettings)
            clearAndProceed(userManager.isPanelBuilder)
        else
            openCatalogScreen()
    }

    /**
     * Ends the flow the same way as onAreaOfFocusSelected.
     */
    fun onCompanySelected() {
        if (isFromSettings)
            clearAndProceed(userManager.isPanelBuilder)
        else
            openCatalogScreen()
    }

    /**
     * Set through notifyDataChanged; only onBackPressed reads it, and only in the settings flow on
     * company information.
     */
    private var dataSetChanged: Boolean = false
    fun companyDetailHasError(hasError: Boolean) {
        this.companyDetailHasError = hasError
    }

    fun notifyDataChanged(wasChanged: Boolean) {
        this.dataSetChanged = wasChanged
    }

    fun getDetailsHasError(): Boolean {
        return companyDetailHasError
    }

    /**
     * Without a stored profile it only shows an error toast and stays on this screen. Otherwise it
     * starts SplashActivity with a forced user refresh and carries any deep link along. The
     * logged-profile analytics event is tracked outside settings only. finish() then removes this
     * activity.
     */
    private fun openCatalogScreen() {
        if (userManager.profile != null) {
            val intent = SplashActivity.newIntent(
                this@ProfileActivity,
                forceRefreshUser = true
            )
            deepLink?.let { intent.putExtra(KEY_DEEPLINK_URI, it) }
            if (!isFromSettings) {
                TorvaTroApplication.instance.appsFlyerAnalytics.trackLoggedProfileEvent(
                    applicationContext, userManager.isGuestUser,
                    userManager.profileTitle ?: ""
                )
            }
            startActivity(intent)
            finish()
        } else {
            Toast.makeText(
                this,
                getSydalioString(R.string.smth_went_wrong_try_again), Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Sync is stopped before the new task starts. The back button is shown only outside settings,
     * and isCheckComparison is passed on as shouldCheckComparison.
     */
    private fun clearAndProceed(isCheckComparison: Boolean = false) {
        userManager.stopSync()
        SplashActivity.startNewTask(
            context = this,
            showBackButton = !isFromSettings, shouldCheckComparison = isCheckComparison,
            fromSettings = isFromSettings
        )
    }

    fun cleanCityListStorage() {
        clearCityStorage()
    }

    /**
     * Stored as Serializable in intent extras and saved state, which serialize an enum by name;
     * renaming a value stops it from being restored.
     */
    enum class ProfileStartType { COUNTRY, COUNTRY_FROM_DEEPLINK, PROFILE, AREA_OF_FOCUS, COMPANY_SEARCH, COMPANY_INFORMATION }


    /**
     * The window background is made transparent so only the inflated layout is drawn. The dialog
     * closes through txtClose, and since it is cancelable, also on back or an outside tap.
     */
    fun showDataPrivacyDialog() {
        val binding: DialogDataPrivacyBinding =
            DialogDataPrivacyBinding.inflate(layoutInflater)
        val alertDialog =
            AlertDialog.Builder(this)
                .setView(binding.root)
                .setCancelable(true)
                .create()
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding.txtClose.setOnClickListener {
            alertDialog.dismiss()
        }
        alertDialog.show()


    }

    override fun attachBaseContext(newBase: Context) {
        // The base context is wrapped by Sydalio so that string lookups go through its
        // localization.
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // Sydalio sees each inflated view before default view creation runs.
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }
}
