package com.welvibex.torvaTro.home

import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.animation.Animation
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.welvibex.torvaTro.BaseSearchFragment
import com.welvibex.torvaTro.Environments
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.AnalyticsUtil
import com.welvibex.torvaTro.base.model.network.OnboardingResponse
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.extensions.collapse
import com.welvibex.torvaTro.extensions.expand
import com.welvibex.torvaTro.home.adapters.MonthlyPromoAdapter
import com.welvibex.torvaTro.product.partnerLocator.LocationProvider
import com.welvibex.torvaTro.projects.QuoteManager
import com.welvibex.torvaTro.service.SyncCatalogWorkManager
import com.welvibex.torvaTro.utils.AnimationUtil
import com.welvibex.torvaTro.utils.isVisible
import com.welvibex.torvaTro.utils.PreferenceHelpers
import com.welvibex.torvaTro.welcomeScreen.QAActivity
import com.welvibex.torvaTro.widget.CountDrawable
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentHomeScreenBinding
import com.se.module.seeasylabel.EasyLabelAnalyticsListener
import com.se.module.seeasylabel.SEEasyLabelModule
import com.se.module.senotificationcenter.SENotificationCenterModule
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeFragment : BaseSearchFragment(), HomeView, AnalyticsUtil, LocationProvider.LocationCallback {

    @Inject
    lateinit var presenter: HomePresenter

    lateinit var fragmentBinding: FragmentHomeScreenBinding

    private val adapterMonthlyPromo = MonthlyPromoAdapter()

    private var basketMenuItem: MenuItem? = null

    private var unreadNotificationCount: Int = 0
    /**
     * -1 means no basket count has arrived yet. onCreateOptionsMenu applies a stored count only
     * when it is 0 or more, so a count that arrives before the menu exists is kept here and
     * applied later.
     */
    private var countOnBasketIcon: Int = -1
    private var onboardingItems: OnboardingResponse? = null

    /**
     * Forwards Easy Label module analytics to trackEvent. Each callback sends only the fields
     * listed for it; dashboard clicks pass the model through unchanged.
     */
    private val easyLabelAnalyticsListener = object : EasyLabelAnalyticsListener {
        override fun analyticsForSectionReadinessScreen(sectionDetails: AnalyticsDetails) {
            trackEvent(
                AnalyticConstants.Category.CLICK,
                mapOf(
                    AnalyticConstants.Action.PHASE to sectionDetails.phase,
                    AnalyticConstants.Action.SCREEN_NAME to sectionDetails.screenName,
                    AnalyticConstants.Action.SCREEN_URL to sectionDetails.screenURL,
                    AnalyticConstants.Action.SITE_LANGUAGE to sectionDetails.siteLanguage,
                    AnalyticConstants.Action.SELF_ASSESSMENT_ID to sectionDetails.selfAssessmentID,
                    AnalyticConstants.Action.SELF_ASSESSMENT_YEAR to sectionDetails.selfAssessmentYear
                )
            )
        }

        override fun analyticsForSectionReadinessAssessmentScreen(assessmentDetails: AnalyticsDetails) {
            trackEvent(
                AnalyticConstants.Category.CLICK,
                mapOf(
                    AnalyticConstants.Action.SITE_LANGUAGE to assessmentDetails.siteLanguage,
                    AnalyticConstants.Action.SELF_ASSESSMENT_ID to assessmentDetails.selfAssessmentID,
                    AnalyticConstants.Action.SELF_ASSESSMENT_YEAR to assessmentDetails.selfAssessmentYear
                )
            )
        }

        override fun analyticsForSectionReadinessCohortAssignment(cohortDetails: AnalyticsDetails) {
            trackEvent(
                AnalyticConstants.Category.CLICK,
                mapOf(
                    AnalyticConstants.Action.SITE_LANGUAGE to cohortDetails.siteLanguage,
                    AnalyticConstants.Action.SELF_ASSESSMENT_ID to cohortDetails.selfAssessmentID
                )
            )
        }

        override fun analyticsForGamificationAnswers(gamificationDetails: AnalyticsDetails) {
            trackEvent(
                AnalyticConstants.Category.GAMIFICATION,
                mapOf(
                    AnalyticConstants.Action.QUESTION_ID to gamificationDetails.questionId,
                    AnalyticConstants.Action.QUESTION_SKIPPED to gamificationDetails.questionSkipped
                )
            )
        }

        override fun analyticsForDashboardClick(analyticsModel: AnalyticsDetails) {
            trackEvent(analyticsModel = analyticsModel)
        }

        override fun analyticsForSectionReadinessOpenInBrowser(sectionDetails: AnalyticsDetails) {
            trackEvent(
                AnalyticConstants.Category.CLICK,
                mapOf(
                    AnalyticConstants.Action.PHASE to sectionDetails.phase,
                    AnalyticConstants.Action.SITE_LANGUAGE to sectionDetails.siteLanguage,
                    AnalyticConstants.Action.SELF_ASSESSMENT_ID to sectionDetails.selfAssessmentID,
                    AnalyticConstants.Action.SELF_ASSESSMENT_YEAR to sectionDetails.selfAssessmentYear
                )
            )
        }
    }

    // Keeps the navigation selection and toolbar in sync with the back stack
    private val listener = FragmentManager.OnBackStackChangedListener {
        mainActivity?.run {
            when (val entryCount = supportFragmentManager.backStackEntryCount) {

                // Back stack is empty, highlight Home in the navigation
                0 -> highlightHomeScreen()

                // Back stack is not empty, highlight the fragment at the top of back stack
                else -> {
                    val entry = supportFragmentManager.getBackStackEntryAt(entryCount - 1)
                    // The navigation menu item is looked up at the index of the entry name in
                    // nav_array. This relies on nav_array having the same order as navView's menu.
                    val menuItem = navView.menu.getItem(nav_array.indexOf(entry.name))
                    menuItem.isChecked = true
                    // Only entries other than Home get the back arrow and a forced expanded app
                    // bar.
                    if (entry.name != HomeFragment::class.java.simpleName) {
                        toolbar.setBackArrow()
                        appBar.setExpanded(true)
                        if ((navDatas.firstOrNull { it.destinationId == entry.name }?.destinationId
                                ?: mainActivity?.supportFragmentManager?.backStackEntryCount) == 1
                        ) {
                            if (entry.name in nav_array) toolbar.setLogo()
                        }
                    }
                }
            }
        }
    }

    private val disp = CompositeDisposable()

    companion object {
        // The key is always put, holding null when no QR data is given.
        fun newInstance(eventQRCodeData: String? = null): HomeFragment {
            val f = HomeFragment()
            val args = Bundle()
            args.putString("event_qr_code_data", eventQRCodeData)
            f.arguments = args
            return f
        }
    }

    fun startHomeFlow() {
        // Fire-and-forget silent eShop credential retry on the IO dispatcher
        silentlyRetryEShopCredentials()

        // With SSO callbacks present, no home data is loaded and the tiles section is hidden. The
        // Easy Label, back stack, broadcast and notification setup below still runs.
        val homeActivity = getSsoCallbacks()
        if (homeActivity == null) {
            // Show the blocking loader once while the rewards terms of use progress is required
            if (getCatalogActivity().termsOfUseManager.requiredToShowProgressForRewardsTnC) {
                // CatalogActivity keeps the loader flag, so the blocking loader is shown only once
                // even if the home flow starts again while the rewards terms of use progress is
                // still required.
                if (!CatalogActivity.isLoaderVisible()) {
                    CatalogActivity.setLoaderVisible(true)
                    // Posted to the UI thread so the loader can be shown whichever thread calls
                    // startHomeFlow.
                    activity?.runOnUiThread {
                        baseActivity.showBlockingLoader()
                    }
                }
            } else {
                presenter.initHome()
                presenter.loadRewards()
                presenter.loadBrandLogo()
                // Guest users skip the refresh that fetches cards.
                if (!user.isGuestUser) presenter.refresh(shouldFetchCards = true)
                presenter.loadCMSBanners(fetchBackendConfig = true)
                presenter.checkOnboarding(PreferenceHelpers.isHomeOnboardingVisited(requireActivity()))
            }
        } else {
            hideTilesSection()
        }

        SEEasyLabelModule.createInstance(requireActivity()).activate()
        SEEasyLabelModule.setAnalyticsListener(easyLabelAnalyticsListener)
        // Removed in onStop; startHomeFlow must pair with onStop to avoid stacking listeners.
        parentFragmentManager.addOnBackStackChangedListener(listener)
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
            homePageFeaturesSyncReceiver,
            IntentFilter(SyncCatalogWorkManager.ACTION_SYNC_SERVICES_AND_APPS_COMPLETED)
        )
        refreshNotifications()

        // Falls back to "FR" when the user has no country code.
        QuoteManager.initConfig(
            baseUrl = user.countryCode ?: "FR",
            quoteV2Enabled = user.isQuoteV2Enabled
        )
    }

    private fun silentlyRetryEShopCredentials() {
        // Failures are only logged so the home flow is not interrupted
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                getCatalogActivity().forceUpdateManager.retrySilentlyIfNeeded()
            } catch (e: Exception) {
                Log.e("HomeFragment", "Silent eShop retry failed", e)
            }
        }
    }

    /**
     * Everything attached in startHomeFlow is detached here, before super.onStop, so a later start
     * can attach it again. clear() disposes current subscriptions but leaves disp usable for new
     * ones.
     */
    override fun onStop() {
        disp.clear()
        parentFragmentManager.removeOnBackStackChangedListener(listener)
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(homePageFeaturesSyncReceiver)
        LocationProvider.disconnect()
        super.onStop()
    }

    override fun onDestroyView() {
        // Detached with the view so presenter callbacks do not reach a destroyed binding.
        presenter.detachView()
        super.onDestroyView()
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Drops items added by other menus before the home menu is inflated.
        menu.clear()
        inflater.inflate(R.menu.menu_my_corner, menu)
        basketMenuItem = menu.findItem(R.id.actionBasket)

        // Apply a basket count that arrived before the menu was created.
        if (countOnBasketIcon >= 0) updateBadgeBasket(countOnBasketIcon)
        // The QA item is shown only when more than one environment is configured.
        menu.findItem(R.id.actionQA)?.let {
            it.isVisible = Environments.configurations.size > 1
        }
        // Shown only when onboarding data exists and has at least one screen; a null response
        // hides it.
        menu.findItem(R.id.actionOnboarding)?.let { it.isVisible = !onboardingItems?.screens.isNullOrEmpty() }
        // Notification icon, with a count badge while there are unread notifications.
        menu.findItem(R.id.actionNotifications)?.let { item ->
            var icon: Drawable? = VectorDrawableCompat.create(
                resources, R.drawable.ic_notifications, null
            )?.mutate()
            // With a zero count the plain icon is used. Otherwise the badge is layered on top of
            // it.
            if (unreadNotificationCount != 0) {
                val badge = CountDrawable(requireContext()).setCount(unreadNotificationCount)
                icon = LayerDrawable(arrayOf(icon, badge))
            }
            item.icon = icon
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {

            R.id.actionBasket -> {
                presenter.openBasketIfPossible()
                true
            }

            R.id.actionNotifications -> {
                Analytics55.logEvent(A55Event.NotificationListClick())
                trackEvent(category = AnalyticConstants.Category.NOTIFICATION_LIST)
                // If the notification center has no instance, the tap is only tracked.
                SENotificationCenterModule.getInstance()?.showNotifications(requireContext())
                return true
            }

            R.id.actionOnboarding -> {
                Analytics55.logEvent(A55Event.OnboardingOpen.Home())
                // Nothing opens until onboarding data has been received.
                onboardingItems?.let { showOnboarding(it) }
                true
            }

            R.id.actionQA -> {
                startActivity(Intent(requireContext(), QAActivity::class.java))
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Advances the promo carousel by one and wraps to the start. With 3 items, first visible 0
     * goes to 1 and 2 goes to 0. An empty list reports -1 and itemCount 0, and -1 < -1 is false,
     * so the target is 0.
     */
    private fun slideToNextPromo() {
        val layoutManager = fragmentBinding.monthlyPromoList.layoutManager as LinearLayoutManager
        val currentVisible = layoutManager.findFirstVisibleItemPosition()
        val hasMorItems = currentVisible < adapterMonthlyPromo.itemCount - 1
        val next = if (hasMorItems) currentVisible + 1 else 0

        // Posted to the main looper so the scroll runs on the UI thread after the current frame's
        // work.
        Handler(Looper.getMainLooper()).post {
            fragmentBinding.monthlyPromoList.smoothScrollToPosition(next)
        }
    }

    private fun initSupportSection() {
        // The initial arrow reflects whether the support section is currently shown.
        if (fragmentBinding.supportSubView.isVisible()) {
            fragmentBinding.supportUpDownImage.setImageResource(R.drawable.ic_collapse_bold)
        } else {
            fragmentBinding.supportUpDownImage.setImageResource(R.drawable.ic_expand_bold)
        }
        fragmentBinding.supportButton.setOnClickListener {
            // The chosen icon matches the state after the toggle. The support click is logged only
            // when the section expands.
            val icon = if (fragmentBinding.supportSubView.isVisible()) {
                fragmentBinding.supportSubView.collapse(true)
                R.drawable.ic_expand_bold
            } else {
                fragmentBinding.supportSubView.expand(true)

                Analytics55.logEvent(A55Event.SupportClick())

                R.drawable.ic_collapse_bold
            }

            // Swap the arrow icon once the rotation has finished
            val animationListener = object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    fragmentBinding.supportUpDownImage.setImageResource(icon)
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            }
            AnimationUtil.rotateClockwise(fragmentBinding.supportUpDownImage, animationListener)
        }

    }

}
