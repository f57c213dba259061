/*
 * Presents the settings screen's rows and runs its background actions. attachView stores the view
 * and creates a fresh main-thread coroutine scope. detachView cancels that scope's job and drops
 * the view. initView sets every row's visibility from the user's guest, company, sesa and
 * support-feature flags; a hide flag collapses the whole settings section. Network work (privacy
 * notice, account deletion) is launched in the presenter scope, so attachView must run before
 * these calls; the consent check reports back through a callback instead.
 */
package com.welvibex.torvaTro.more.settings

import android.util.Log
import com.telbelia.MainRepository
import com.fenmeria.UserManager
import com.welvibex.torvaTro.base.model.network.MarkPrivacyNoticeReadRequest
import com.welvibex.torvaTro.consentManagement.ConsentManagerProvider
import com.welvibex.torvaTro.more.SupportManager
import com.welvibex.torvaTro.utils.DateTimeUtils
import com.welvibex.torvaTro.utils.LocaleUtils
import com.welvibex.torvaTro.utils.getProfileAndAofTranslatedLabelValue
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class SettingsPresenter constructor(
    private val userManager: UserManager,
    private val consentManagerProvider: ConsentManagerProvider,
    private val supportManager: SupportManager,
    private val mainRepository: MainRepository
) : SettingsMVPPresenter {

    /**
     * Both lateinit fields are set only by attachView, so detachView or a launching method called
     * first throws UninitializedPropertyAccessException.
     */
    private lateinit var job: Job
    private lateinit var presenterScope: CoroutineScope
    private var view: SettingsMVPView? = null

    override fun attachView(mvpView: SettingsMVPView) {
        view = mvpView
        // A new job on each attach is needed because a cancelled job from an earlier detach would
        // cancel any new launch at once; SupervisorJob keeps one failed child from cancelling the
        // others.
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        // Cancels running launches; nulling the view turns later view?.calls, such as a late
        // consent callback, into no-ops.
        job.cancel()
        view = null
    }

    override fun initView(isSettingsHidden: Boolean) {

        // The login row is shown only to guest users.
        val isLoginShowed = userManager.isGuestUser
        if (isLoginShowed)
            view?.showLogin(true)
        else
            view?.showLogin(false)

        // Null, empty and blank URLs all hide the product selector.
        val isProductSelectorShowed = !userManager.userSelectAndConfigUrl.isNullOrBlank()
        view?.showProductSelector(isProductSelectorShowed)

        val isSupportSeparatorShown = true
        view?.showSeparatorSupport(isSupportSeparatorShown)

        val isChatShown = supportManager.isLiveChatFeatureAvailable
        view?.showChat(isChatShown)

        val isCallShown = true
        view?.showCall(isCallShown)

        val isSubmitRequestShown = supportManager.isOnlineCaseFeatureAvailable
        view?.showSubmitRequest(isSubmitRequestShown)

        val isFeedbackFlowShown = true
        view?.showFeedbackFlow(isFeedbackFlowShown)

        // The support rows above are set in both branches; only the settings section depends on
        // this flag.
        if (!isSettingsHidden) {
            val isEditAllowed = isProfileSettingsEnabled()
            val isSettingsSeparatorShown = true
            view?.showSeparatorSettings(isSettingsSeparatorShown)

            val isCountryShown = true
            val countryName = userManager.country?.getCountryNameTranslated() ?: ""
            val languageName = userManager.countryLanguage ?: ""
            // No space is inserted before the parenthesis, and a missing country leaves the label
            // starting with "(".
            val countryCountLanguage = countryName + "(" + LocaleUtils.getLanguageFromLocale(languageName) + ")"
            val isCountrySettingsEnabled = isCountrySettingsEnabled()
            view?.showCountry(isCountryShown, countryCountLanguage, isCountrySettingsEnabled)
            val isProfileShown = true
            val profileAndAOF = userManager.profile?.label?.getProfileAndAofTranslatedLabelValue() ?: ""
            val userCountryId = userManager.country?.id ?: ""
            view?.showProfile(isProfileShown, profileAndAOF, userCountryId, isEditAllowed)
            // Needs a non-guest user with a non-empty area of focus; editing follows
            // isProfileSettingsEnabled.
            val isAreaOfFocusShown = !userManager.isGuestUser && (userManager.areaOfFocus?.areaOfFocus ?: "").isNotEmpty()
            val userAreaOfFocus = userManager.areaOfFocus?.areaOfFocus ?: ""
            val userCountry = userManager.country?.code ?: ""
            val userProfile = userManager.profile?.title ?: ""
            view?.showAreaOfFocus(isAreaOfFocusShown, userAreaOfFocus, userCountry, userProfile, isEditAllowed)

            val isManagePermissionsShown = true
            view?.showManagePermissions(isManagePermissionsShown)
            val isAboutUsShown = true
            view?.showAboutUs(isAboutUsShown)
            val isPrivacyPolicyShown = true
            view?.showPrivacyPolicy(isPrivacyPolicyShown)
            val isConsentManagementShown = true
            view?.showConsentManagement(isConsentManagementShown)
            val isTermsOfUseShown = true
            view?.showTermsOfUse(isTermsOfUseShown)
            val isTermsAndConditionsShown = true
            view?.showTermsAndConditions(isTermsAndConditionsShown)

            // Account removal is hidden for guests and sesa users.
            val isAccountRemovalShow = !userManager.isGuestUser && !userManager.isSesaUser
            view?.showAccountRemoval(isAccountRemovalShow)

            val isLogoutAllowed = !userManager.isGuestUser
            view?.showLogout(isLogoutAllowed)

        } else {
            // Single-argument overloads only hide the rows, with no labels or edit flags.
            view?.showSeparatorSettings(false)
            view?.showCountry(false)
            view?.showProfile(false)
            view?.showAreaOfFocus(false)
            view?.showManagePermissions(false)
            view?.showAboutUs(false)
            view?.showPrivacyPolicy(false)
            view?.showConsentManagement(false)
            view?.showTermsOfUse(false)
            view?.showTermsAndConditions(false)
            view?.showAccountRemoval(false)
            view?.showLogout(false)
        }
    }

    /**
     * Sends a fixed "en" and "2.0" with the current time formatted by DateTimeUtils; the view is
     * never told the outcome.
     */
    override fun markPrivacyNoticeOpened() {
        presenterScope.launch {
            val body = MarkPrivacyNoticeReadRequest(
                "en",
                DateTimeUtils.formatDocumentsData(Date()),
                "2.0"
            )
            // Failures are ignored
            try {
                mainRepository.collectionsRepository.markPrivacyNoticeEvidenceOpened(body)
            } catch (error: Throwable) {
            }
        }
    }

    /**
     * Electrician app users can never edit; others only with no company, no sesa and no PRM flag,
     * so a set company alone gives false.
     */
    private fun isProfileSettingsEnabled(): Boolean {
        if (userManager.isTorvaTroElectricianAppUser)
            return false
        return userManager.company == null && userManager.sesa == null && !userManager.isPrmUser
    }
    /**
     * Electrician app users need multilanguage support; others need no company or multilanguage,
     * so a company with multilanguage off gives false.
     */
    private fun isCountrySettingsEnabled(): Boolean {
        if (userManager.isTorvaTroElectricianAppUser)
            return (userManager.isMultilangSupported)
        return userManager.company == null || userManager.isMultilangSupported
    }

    override fun updateConsentConfig() {
        // Loading is cleared in the callback before the result is checked, so it ends on both
        // success and failure.
        view?.showLoading(true)
        consentManagerProvider.checkConsent(userManager) {
            Log.e("SettingsPresenter", "updateConsentConfig: $it")
            view?.showLoading(false)
            it.onSuccess {
                view?.showConsent()
            }
            it.onFailure {
                // Shows the underlying cause when present, otherwise the exception itself.
                view?.showConsentError(it.cause ?: it)
            }
        }

    }

    /**
     * onAccountDeleted runs only if the deletion call returns without throwing; failures are only
     * logged and the view is not told.
     */
    override fun requestAccountDeletion() {
        presenterScope.launch {
            try {
                userManager.requestAccountDeletion()
                view?.onAccountDeleted()
            } catch (error: Exception) {
                Log.e("SettingsPresenter", "requestAccountDeletion failed", error)
            }
        }
    }

}
