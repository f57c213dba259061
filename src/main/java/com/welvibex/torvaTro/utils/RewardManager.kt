/*
 * Decides how to open the rewards experience and opens it: the general MyRewardActivity screen, or
 * the electrician rewards and learning modules. openRewards stores the request in fields, then
 * hands a pair of callbacks to the authentication manager's email check: one chooses between a
 * terms-of-use step and launchReward, the other replays the stored request through tryOpenReward
 * when it receives a successful result. On the rewards paths, accepting the terms records consent
 * through SEConsent, and only a successful consent update continues to the launch. Launch methods
 * run on the activity's lifecycleScope, hide the blocking loader, start the target and clear the
 * stored request. openRewards does nothing until an active Rewards tile has been loaded from the
 * offline database.
 */
package com.welvibex.torvaTro.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.fenmeria.UserManager
import com.welvibex.torvaTro.Environments
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.AnalyticsUtil
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.model.HomeTile
import com.welvibex.torvaTro.base.model.RewardProfile
import com.welvibex.torvaTro.prm.ezSelector.addToCart.AddEZItemsActivity
import com.welvibex.torvaTro.prm.reward.MyRewardActivity
import com.welvibex.qrcode.tocase.R
import com.se.module.seconsent.SEConsent
import com.se.module.seconsent.models.Purpose
import com.se.module.seelectricianlearning.SEElectricianLearningModule
import com.se.module.seelectricianrewards.semodulehelpers.SEElectricianRewardsModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds one pending rewards request at a time in its fields, so a new openRewards call overwrites
 * any request that has not launched yet.
 */
class RewardManager(
    val userManager: UserManager,
    private val termsOfUseManager: TermsOfUseManager,
    val authManager: AuthenticationManager
) : AnalyticsUtil {

    /**
     * Set to true after a successful identity result in openRewards and back to false by
     * resetRefreshIdentity; postValue lets either happen from any thread, and observers only see
     * the read-only LiveData below.
     */
    private val _needRefreshIdentity = MutableLiveData(false)
    val needRefreshIdentity: LiveData<Boolean> = _needRefreshIdentity

    /**
     * Stays null until the database lookup started by refreshData finishes, and stays null if no
     * active Rewards tile exists.
     */
    private var rewardTile: HomeTile? = null

    /**
     * The fields down to clearActivityFlag carry the request from openRewards to launchReward or
     * tryOpenReward, and resetCurrentData puts them back to null and false.
     */
    private var currentReward: RewardProfile? = null
    private var currentDeepLinkData: Uri? = null
    /**
     * Set by openRewards, openTermsAndCondition and openElectricianRewardsDeeplink; tryOpenReward
     * and the module launchers read it, so one of those must run first or the read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: BaseActivity
    private var currentEventQrCodeData: String? = null
    private var isEventAuthorizedUser = false
    private var isOnboardingJourney = false
    private var clearActivityFlag = false
    private val TAG = "RewardManager"
    private val prodEnv = "PROD"
    private val uatEnv = "UAT"
    private var isProdFlavor = false
    private var appFlavor = ""
    /**
     * Counts failed consent updates on this instance; updateRewardConsent stops retrying once the
     * count reaches 2.
     */
    private var attemptFailedUpdateConsent = 0

    private fun fetchAppFlavor() {
        // Looks up the configuration for the environment the user selected and reads its
        // "evn_name" entry, with an empty result when the key is absent.
        appFlavor = Environments.configurations[PreferenceHelpers.getSelectedEnv(activity)].getString("evn_name" , "")
        isProdFlavor = (prodEnv == prodEnv) || appFlavor == prodEnv
    }

    // The modules run in the app's selected environment (a name they don't know gives their UAT).
    private fun getEnvironment(): String {
        return if (appFlavor.isNotEmpty()) appFlavor else if (isProdFlavor){
            prodEnv
        } else {
            uatEnv
        }
    }


    init {
        refreshData()
    }

    fun refreshData(){
        // Runs on the main thread in a new scope not tied to any lifecycle, so rewardTile is
        // filled in some time after construction or after a later refreshData call.
        CoroutineScope(Dispatchers.Main).launch {
            val tiles = TorvaTroApplication.offlineDatabase.featuresDao().getAll()
            rewardTile =
                tiles.firstOrNull {
                    it.tileActive && it.tileName == HomeTile.TileName.Rewards
                }
        }
    }

    fun openRewards(
        activity: BaseActivity,
        rewards: RewardProfile? = null,
        uri: Uri? = null,
        eventQrCodeData: String? = null,
        eventAuthorizedUser: Boolean = false,
        onboardingJourney: Boolean = false,
        setClearActivityFlag: Boolean = false
    ) {
        this.activity = activity
        // activity is stored before this check, so later calls that read it still work even when
        // the request is dropped here for want of a tile.
        if (rewardTile == null) return

        currentDeepLinkData = uri
        currentReward = rewards
        currentEventQrCodeData = eventQrCodeData
        isEventAuthorizedUser = eventAuthorizedUser
        isOnboardingJourney = onboardingJourney
        clearActivityFlag = setClearActivityFlag

        fetchAppFlavor()

        authManager.checkIsEmailNeeded(rewardTile!!, activity, {
            try {
                // With profile features present, terms are shown only when isRewardsTnCEnabled is
                // true. With no features, they are shown only for electrician rewards users. For
                // example, features with the flag false goes straight to launchReward. In every
                // terms case, the electrician terms are requested only when isElectricianRewards
                // is true.
                val features = userManager.details?.profile?.features
                if (features != null) {
                    if (features.isRewardsTnCEnabled == true) {
                        openTermsAndCondition(activity, shouldOpenConvergenceTnC = userManager.isElectricianRewards)
                    } else {
                        launchReward(activity)
                    }
                } else if (userManager.isElectricianRewards) {
                    openTermsAndCondition(activity, shouldOpenConvergenceTnC = userManager.isElectricianRewards)
                } else {
                    launchReward(activity)
                }
            } catch (exception: Exception) {
                // Any exception from this choice is only logged, so the user sees no error and
                // nothing opens.
                Log.e("Error = ", exception.toString())
            }

        }, { result ->
            if (result.isSuccess) {
                _needRefreshIdentity.postValue(true)
                tryOpenReward()
            }

            result.exceptionOrNull()?.let {
                activity.toast(R.string.smth_went_wrong_try_again)
            }
        })
    }

    /**
     * Priority is deep link first, then the onboarding journey, then the plain rewards screen with
     * the saved reward, QR code data and authorization flag.
     */
    private fun launchReward(activity: BaseActivity){
            activity.lifecycleScope.launch {
                termsOfUseManager.isTermsOfUseIsInProgressRewards = false
                activity.hideBlockingLoader()
                if (currentDeepLinkData != null) {
                    activity.startActivity(MyRewardActivity.newIntentFromCatalog(activity, currentDeepLinkData))
                } else {
                    if (isOnboardingJourney && !clearActivityFlag)
                        activity.startActivityAnimated(
                            MyRewardActivity.newIntentForOnboardingJourney(
                                activity,
                                true
                            )
                        )
                    else if (isOnboardingJourney) {
                        val intent = MyRewardActivity.newIntentForOnboardingJourney(activity, true)
                        // With these flags, an existing MyRewardActivity in the task has the
                        // activities above it cleared instead of a second copy being stacked on
                        // top.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity.startActivityAnimated(intent)
                    } else
                        activity.startActivityAnimated(
                            MyRewardActivity.newIntent(
                                activity,
                                currentReward,
                                currentEventQrCodeData,
                                isEventAuthorizedUser
                            )
                        )
                }
                // Clearing here keeps a later openRewards or tryOpenReward from reusing this
                // request's deep link or reward.
                resetCurrentData()
            }
    }

    private fun resetCurrentData(){
        currentDeepLinkData = null
        currentReward = null
        currentEventQrCodeData = null
        isEventAuthorizedUser = false
        isOnboardingJourney = false
        clearActivityFlag = false
    }

    /**
     * Electrician app users get the electrician terms unless the caller passes false for
     * shouldOpenConvergenceTnC; everyone else gets the global rewards terms. The callback is used
     * only for promo banner clicks.
     */
    fun openTermsAndCondition(
        activity: BaseActivity,
        isLearning: Boolean = false,
        isPromoBannerClick: Boolean = false,
        uri: Uri? = null,
        shouldOpenConvergenceTnC: Boolean = true,
        callback: (() -> Unit)? = null
    ) {
        this.activity = activity
        fetchAppFlavor()
        if (userManager.isTorvaTroElectricianAppUser && shouldOpenConvergenceTnC){
            manageElectricianTOU(activity, isLearning, isPromoBannerClick, uri, callback)
        } else
            manageGlobalRewardsTOU(activity, isPromoBannerClick, callback)
    }

    private fun manageGlobalRewardsTOU(activity: BaseActivity, isPromoBannerClick: Boolean, callback: (() -> Unit)?) {
        // A promo banner click skips the terms check entirely on this path and hands control back
        // to the caller.
        if (isPromoBannerClick) {
            callback?.invoke()
            return
        }
        if (!termsOfUseManager.isRewardTermsOfUseAccepted) {
            // After the terms step, the reward launches only if the consent update succeeds.
            termsOfUseManager.showTermsOfUse(activity, TermsOfUseManager.TermsOfUseKeys.RewardsKey.name) {
                    updateRewardConsent(activity) {
                        launchReward(activity)
                    }
            }
        } else {
            launchReward(activity)
        }
    }

    private fun manageElectricianTOU(
        activity: BaseActivity,
        isLearning: Boolean,
        isPromoBannerClick: Boolean,
        uri: Uri?,
        callback: (() -> Unit)?
    ) {
        if (!termsOfUseManager.isElectricianTermsOfUseAccepted) {
            showElectricianTOU(activity, isLearning, isPromoBannerClick, uri, callback)
        } else {
           // With the terms already accepted, learning takes precedence over a promo banner click,
           // and rewards is the fallback.
           if (isLearning) {
               openElectricianLearningFlow(uri)
            } else if (isPromoBannerClick) {
                callback?.invoke()
            } else {
                openElectricianRewardsFlow(uri)
            }
        }
    }

    private fun showElectricianTOU(
        activity: BaseActivity,
        isLearning: Boolean,
        isPromoBannerClick: Boolean,
        uri: Uri?,
        callback: (() -> Unit)?
    ){
        termsOfUseManager.showTermsOfUse(activity, TermsOfUseManager.TermsOfUseKeys.ElectricianKey.name) {
            // Learning opens right after the terms step with no consent update. The rewards and
            // promo paths wait for consent.
            if (isLearning) {
                openElectricianLearningFlow(uri)
            } else {
                updateRewardConsent(activity) {
                    if (isPromoBannerClick) {
                        callback?.invoke()
                    } else {
                        openElectricianRewardsFlow(uri)
                    }
                }
            }
        }
    }

    private fun updateRewardConsent(activity: BaseActivity, callback: (() -> Unit)? = null) {
        // When the selected environment has no purposeId, this returns without calling the
        // callback, so the waiting launch never happens.
        val purposeIdentifier = Environments.configurations[PreferenceHelpers.getSelectedEnv(activity)].getString("purposeId")
            ?: return

        SEConsent.updateConsent(activity, listOf(Purpose(purposeIdentifier, "", "", true))) {
            it.fold(
                onSuccess = {
                    callback?.invoke()
                },
                onFailure = {
                    // A failed update is retried once, without the callback
                    attemptFailedUpdateConsent += 1
                    if (attemptFailedUpdateConsent < 2) updateRewardConsent(activity)
                }
            )
        }
    }

    private fun tryOpenReward() {
        val email = PreferenceHelpers.getEmailFromCache(activity)
        // The cached email also counts as missing when it is the literal text "null", and in that
        // case the saved request is left in place.
        if (!email.isNullOrEmpty() && email != "null") {
            openRewards(activity,
                currentReward,
                currentDeepLinkData,
                currentEventQrCodeData,
                isEventAuthorizedUser,
                isOnboardingJourney,
                clearActivityFlag
            )
            // Cleared after the replay so the next openRewards starts from an empty request.
            currentReward = null
            currentDeepLinkData = null
            currentEventQrCodeData = null
            isEventAuthorizedUser = false
            isOnboardingJourney = false
            clearActivityFlag = false
        }
    }

    fun resetRefreshIdentity() {
        _needRefreshIdentity.postValue(false)
    }

    private fun openElectricianRewardsFlow(uri: Uri? = null){
        activity.lifecycleScope.launch {
            termsOfUseManager.isTermsOfUseIsInProgressRewards = false
            activity.hideBlockingLoader()
            // A deep link goes to the module's notification handler, and without one the module
            // opens at its start.
            uri?.let {
                openElectricianRewardsDeeplink(it, activity)
            } ?: run {
                openElectricianRewardsModule()
            }
        }
    }

    private fun openElectricianLearningFlow(uri: Uri? = null){
        uri?.let {
            openElectricianLearningDeeplink(it)
        } ?: run {
            openElectricianLearningModule()
        }
    }

    private fun openElectricianRewardsModule() {
        // A forced close of the module is only logged; choosing add-to-project inside it opens the
        // AddEZItemsActivity screen over the current activity.
        SEElectricianRewardsModule.startElectricianRewardsFlow(
            activity,
            getEnvironment(),
            true,
            LocaleUtils.currentLocaleCode,
            object : SEElectricianRewardsModule.Companion.StateListener {
                override fun moduleForceClose(errorMessage: String) { Log.d(TAG, "rewardElectrician: $errorMessage") }
            },
            object : SEElectricianRewardsModule.Companion.AddToProjectAndSubmitListener {
                override fun onAddToProjectAndSubmit() {
                    Log.d(TAG, "openAttachToProjectScreen")
                    openAttachToProjectScreen()
                }
            }
        )
    }

    private fun openAttachToProjectScreen() {
        val intent = AddEZItemsActivity.newIntent(activity)
        activity.startActivity(intent)
    }

    private fun openElectricianLearningModule() {
        SEElectricianLearningModule.startLearningFlow(
            activity,
            getEnvironment(),
            true,
            LocaleUtils.currentLocaleCode,
            object : SEElectricianLearningModule.Companion.StateListener {
                override fun moduleForceClose(reason: String) { Log.d(TAG, "learningElectrician: $reason") }
            }
        )
    }

    private fun openElectricianRewardsDeeplink(uri: Uri, activity: BaseActivity){
        try {
            // Reassigned so openAttachToProjectScreen, triggered later from the module, starts
            // from this activity.
            this.activity = activity
            SEElectricianRewardsModule.handleRewardsModuleNotification(
                activity,
                getEnvironment(),
                uri.toString(),
                LocaleUtils.currentLocaleCode,
                object : SEElectricianRewardsModule.Companion.StateListener {
                    override fun moduleForceClose(errorMessage: String) { Log.d(TAG, "rewardElectrician: $errorMessage") }
                },
                object : SEElectricianRewardsModule.Companion.AddToProjectAndSubmitListener {
                    override fun onAddToProjectAndSubmit() {
                        Log.d(TAG, "openAttachToProjectScreen")
                        openAttachToProjectScreen()
                    }
                }

            )
        } catch (e: Exception){
            Log.e(TAG, "rewardElectrician: $e")
        }
    }

    private fun openElectricianLearningDeeplink(uri: Uri){
        try {
            // Errors thrown while starting the learning deep link are logged and swallowed, so the
            // caller gets no signal.
            SEElectricianLearningModule.handleLearningModuleNotification(
                activity,
                getEnvironment(),
                uri.toString(),
                LocaleUtils.currentLocaleCode,
                object : SEElectricianLearningModule.Companion.StateListener {
                override fun moduleForceClose(reason: String) { Log.d(TAG, "learningElectrician: $reason") }
            }
            )
        } catch (e: Exception){
            Log.e(TAG, "learningElectrician: $e")
        }
    }

    /**
     * These overrides return null, so this class reports no page categories or page name to
     * AnalyticsUtil.
     */
    override val screenCategory1: AnalyticConstants.PageCategory1?
        get() = null
    override val screenCategory2: AnalyticConstants.PageCategory2?
        get() = null
    override val screenName: AnalyticConstants.Page?
        get() = null
}
