/*
 * Runs the splash startup flow as a presenter and routes the attached view to the next screen.
 * Consent is checked first, then profile title, company and area of focus. Each step either calls
 * a view method or passes control to the next check, so the chain runs checkProfile,
 * onProfileTitleUpdate, checkCompanyInformation, then checkAreaOfFocus. Work that suspends runs in
 * presenterScope, which attachView creates and detachView cancels, so attachView must be called
 * before any method that launches. Failed updates fall back to clearComparedProduct, and the
 * force-update flags on forceUpdateManager persist across calls.
 */
package com.welvibex.torvaTro.splash

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.activity.result.ActivityResultLauncher

import com.fenmeria.ProductComparisonManager
import com.fenmeria.UserManager
import com.telbelia.MainRepository
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.CompanyInfo
import com.welvibex.torvaTro.base.model.CountryDetails
import com.welvibex.torvaTro.consentManagement.ConsentManagerProvider
import com.welvibex.torvaTro.utils.ForceUpdateManager
import com.welvibex.torvaTro.utils.PreferenceHelpers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class SplashPresenter(
   private val userManager: UserManager,
   private val consentManager: ConsentManagerProvider,
   private var forceUpdateManager: ForceUpdateManager,
   private val mainRepository: MainRepository,
   private val comparisonManager: ProductComparisonManager,
) : SplashMVPPresenter {

   private val tag = "SplashPresenter"
   private var view: SplashMVPView? = null
   /**
    * The scope runs on the main dispatcher and is rebuilt on every attach; the SupervisorJob keeps
    * one failing child coroutine from cancelling the others.
    */
   private lateinit var presenterScope: CoroutineScope
   private lateinit var job: Job

   override fun attachView(mvpView: SplashMVPView) {
      view = mvpView
      // A fresh job is needed on each attach because a cancelled job cannot start new coroutines.
      job = SupervisorJob()
      presenterScope = CoroutineScope(Dispatchers.Main + job)
   }

   override fun detachView() {
      // Cancelling stops pending launches, and nulling the view turns any later view?. call into a
      // no-op.
      job.cancel()
      view = null
   }

   override fun checkUserConsent() {
      // The flow continues on both success and failure, so a consent error still leads to
      // startCountyProfileFocusChecks rather than stalling the splash.
      consentManager.checkConsent(userManager) { result ->
         if (result.isSuccess) {
            val consentInfo = result.getOrThrow()
            view?.applyUserIdToGoogleAnalyticsTracker(consentInfo)

            // Both conditions must hold; consent that is needed but has an empty purposes list
            // takes the else branch and continues the checks.
            if (consentInfo.isNeedToShowConsent && consentInfo.purposes.isNotEmpty()) {
               view?.showConsentScreen()
            } else {
               // Tracker errors are only logged, so they cannot block the move to the profile
               // checks.
               try {
                  consentManager.updateGoogleTrackerAsPerPersonalizedId(userManager)
               } catch (e: Exception) {
                  Log.e(tag, "Error updating google tracker", e)
               }
               view?.startCountyProfileFocusChecks()
            }
         }
         if (result.exceptionOrNull() != null) {
            view?.startCountyProfileFocusChecks()
         }
      }
   }

   override fun checkProfile(countryData: CountryDetails, context: Context) {
      // A null stored title becomes an empty string, so the checks below only have to test for
      // emptiness.
      val title = PreferenceHelpers.getGuestProfileTitle(context).orEmpty()
      // The order matters: a guest with no stored title must pick a profile, a server-side title
      // wins over the stored one, and a stored title is sent to the server before the flow
      // continues.
      if (title.isEmpty() && userManager.isGuestUser) {
         view?.openSelectProfileScreen(countryData.id)
         return
      } else if (userManager.profile?.title != null) {
         onProfileTitleUpdate(countryData, userManager.profile?.title!!, context)
      } else if (title.isNotEmpty()) {
         updateProfileTitle(countryData, title, context)
      } else {
         view?.openSelectProfileScreen(countryData.id)
      }
   }

   override fun onProfileTitleUpdate(
      countryData: CountryDetails, profileTitle: String, context: Context
   ) {
      // Electrician-app users without a company are assigned a fixed company first; that call
      // continues into checkCompanyInformation once the update finishes.
      if (userManager.isTorvaTroElectricianAppUser && userManager.company == null) {
         updateElectricianConvCompany(countryData, profileTitle)
      } else {
         checkCompanyInformation(countryData.id, profileTitle)
      }
   }

   override fun checkCompanyInformation(country: String, profileTitle: String) {
      // The check passes when no company is required or one is already set; otherwise the user
      // picks a company.
      if (!userManager.isCompanyRequired || userManager.company != null) {
         checkAreaOfFocus(country, profileTitle)
      } else {
         view?.openSelectCompany(country, profileTitle)
      }
   }

   private fun checkAreaOfFocus(country: String, profileTitle: String) {
      // A guest outside settings goes straight to the main screen, while a guest coming from
      // settings falls into the second branch because isGuestUser is true there.
      if (view?.isFromSettings() != true && userManager.isGuestUser) {
         view?.openMainScreen()
      } else if (!userManager.details?.areaOfFocus?.areaOfFocusCode.isNullOrEmpty() || userManager.isGuestUser || userManager.isTorvaTroElectricianAppUser) {
         view?.checkComparedProducts()
      } else {
         view?.openSelectAreaOfFocus(country, profileTitle)
      }
   }

   /**
    * The country code is uppercased before the lookup, and a missing country or code yields false.
    */
   fun isMFAEnabledForUserCountry (): Boolean =
      userManager.country?.code?.uppercase()?.let { forceUpdateManager.getMfaEnabledCountries().contains(it) } ?: false


   override fun refreshUser() {
      // The two refreshes run concurrently, and each is wrapped in runCatching, so awaitAll does
      // not throw and the catalog screen opens even if either refresh fails.
      presenterScope.launch {
         val refreshedUser = async { kotlin.runCatching { userManager.getRefreshedUser() } }
         val refreshedUserFeatures = async { kotlin.runCatching { userManager.refreshUserFeatures() } }
         awaitAll(refreshedUser, refreshedUserFeatures)
         view?.openCatalogScreen()
      }
   }

   override fun checkForceUpdateAndContinue(
      activity: Activity, resultLauncher: ActivityResultLauncher<Intent>
   ) {
      // The in-progress flag blocks re-entry; it is cleared when no update is needed, and
      // otherwise stays set until updateForceUpdateData resets it.
      if (forceUpdateManager.checkUpdateIsInProgress) return

      if (!forceUpdateManager.forceUpdateIsDone) {
         forceUpdateManager.checkUpdateIsInProgress = true
         presenterScope.launch {
            forceUpdateManager.setupModel()
            // The update decision depends on setupModel having completed first.
            if (forceUpdateManager.isAppNeedToUpdate()) {
               Analytics55.logEvent(A55Event.MaintenanceInformation())
               forceUpdateManager.openForceUpdate(activity, resultLauncher)
            } else {
               forceUpdateManager.checkUpdateIsInProgress = false
               view?.resumeSplashChecks()
            }
         }
      } else {
         view?.resumeSplashChecks()
      }
   }

   //  Use this method when you want to disable force update process
   override fun updateForceUpdateData() {
      forceUpdateManager.forceUpdateIsDone = true
      forceUpdateManager.checkUpdateIsInProgress = false
   }

   /**
    * Sets the company of a TorvaTro Electrician user to the "Not Applicable" company
    * and then continues with the company information check.
    */
   override fun updateElectricianConvCompany(countryData: CountryDetails, profileTitle: String) {
      presenterScope.launch {
         val companyInfo = CompanyInfo("gb008f60b8949ccf8eb7202517020242", "Not Applicable", null)
         // A failure in the company update, or in the check that follows, clears the compared
         // products and opens the main screen.
         val result = runCatching {
            userManager.updateCompanyName(companyInfo, profileTitle, "")
            checkCompanyInformation(countryData.id, profileTitle)
         }

         if (result.isFailure) {
            clearComparedProduct()
         }
      }
   }

   override fun updateProfileTitle(countryData: CountryDetails, profileTitle: String, context: Context) {
      presenterScope.launch {
         // This follows the same pattern as the company update: an error from the title update or
         // the later checks falls back to clearComparedProduct.
         val result = runCatching {
            userManager.updateProfileTitle(profileTitle)
            onProfileTitleUpdate(countryData, profileTitle, context)
         }
         if (result.isFailure) {
            clearComparedProduct()
         }
      }
   }

   override fun updateComparedProducts() {
      presenterScope.launch {
         val result = runCatching {
            // The fetched list is only returned as the result; success opens the main screen, and
            // failure clears the comparison, which also opens the main screen.
            val comparedProducts = mainRepository.productRepository.getProductListFromComparison()
            view?.openMainScreen()
            return@runCatching comparedProducts
         }
         if (result.isFailure) clearComparedProduct()
      }
   }

   override fun clearComparedProduct() {
      // The comparison is cleared before navigating, so the main screen never sees stale compared
      // products.
      comparisonManager.clear()
      view?.openMainScreen()
   }
}
