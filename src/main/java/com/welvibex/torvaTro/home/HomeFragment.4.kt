package com.welvibex.torvaTro.home

import android.Manifest.permission.CAMERA
import android.app.Activity
import com.google.zxing.integration.android.IntentIntegrator
import com.welvibex.torvaTro.BaseSearchFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.AnalyticsUtil
import com.welvibex.torvaTro.analytics.GoogleAnalyticsTracker
import com.welvibex.torvaTro.analytics.SFMCConstants
import com.welvibex.torvaTro.analytics.SFMCUtils
import com.welvibex.torvaTro.base.model.AdditionalService
import com.welvibex.torvaTro.base.model.HomeTile
import com.welvibex.torvaTro.base.model.RecommendedApp
import com.welvibex.torvaTro.base.scanner.CodeScanningResults
import com.welvibex.torvaTro.base.scanner.ScannerActivity
import com.welvibex.torvaTro.faq.search.FAQSearchActivity
import com.welvibex.torvaTro.genericSearch.SearchManager
import com.welvibex.torvaTro.home.adapters.AdditionalServicesAdapter
import com.welvibex.torvaTro.home.adapters.RecommendedAppsAdapter
import com.welvibex.torvaTro.home.adapters.TilesAdapter
import com.welvibex.torvaTro.product.partnerLocator.LocationProvider
import com.welvibex.torvaTro.projects.EasyLabelManager
import com.welvibex.torvaTro.utils.AuthenticationManager
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.visible
import com.welvibex.torvaTro.widget.NavigationPoint
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentHomeScreenBinding
import javax.inject.Inject

class HomeFragment : BaseSearchFragment(), HomeView, AnalyticsUtil, LocationProvider.LocationCallback {

    private lateinit var adapterTiles: TilesAdapter

    @Inject
    lateinit var authManager: AuthenticationManager

    lateinit var fragmentBinding: FragmentHomeScreenBinding

    private val adapterRecommendedApps =
        RecommendedAppsAdapter(RecommendedAppsClickHandler(this))

    private val adapterAdditionalService =
        AdditionalServicesAdapter()

    private var isChatLoading: Boolean = false

    private var isNeedToMoveEasyLabels = true

    private var isFromScan: Boolean = false

    override fun hideQuoteCreation() {
        fragmentBinding.quoteRoot.gone()
    }

    override fun showGoToCatalog() {
        fragmentBinding.goCatalogRoot.visible()

        // The container and the button share one action, so both navigate and log the same
        // analytics events.
        val doOpenCatalogClick = {
            asCatalogActivity()?.navigateTo(NavigationPoint.CATALOG)
            trackEvent(AnalyticConstants.Category.CATALOG)
            Analytics55.logEvent(A55Event.DiscoverClick())
        }

        fragmentBinding.goCatalogRoot.setOnClickListener { doOpenCatalogClick() }
        fragmentBinding.btnOpenCatalog.setOnClickListener { doOpenCatalogClick() }
    }

    override fun showGoToCatalogSearch() {
        fragmentBinding.goToCatalogSearch.root.visible()

        fragmentBinding.goToCatalogSearch.root.setOnClickListener {
            clickBus.proposeClick {

                isFromScan = false

                if (user.isSearchModuleEnabled)
                    SearchManager.openSearch(requireActivity() as Activity, user)
                else
                    catalogActivity.openSearchFragment(true)

                trackEvent(AnalyticConstants.Category.SEARCH, AnalyticConstants.Action.VIEW)
            }
        }

        fragmentBinding.goToCatalogSearch.scan.setOnClickListener {

            trackEvent(
                AnalyticConstants.Category.SCANNER,
                AnalyticConstants.Action.VIEW
            )

            // The search tile resets this to false, so it marks only searches started from the
            // scanner.
            isFromScan = true

            checkPermission(CAMERA) {
                // If camera permission is denied, a toast is shown instead of the scanner.
                if (it) {
                    IntentIntegrator.forSupportFragment(this@HomeFragment)
                        .setOrientationLocked(true)
                        .setCaptureActivity(ScannerActivity::class.java)
                        .setBeepEnabled(true)
                        .setPrompt(getSydalioString(R.string.qr_code_automatically_scaned))
                        .addExtra("SCAN_TYPE", 2)
                        .initiateScan()
                } else {
                    toast(R.string.camera_error_need_permission)
                }
            }
        }
    }

    override fun doSearch(searchString: String, codeScanningResults: CodeScanningResults?) {
        presenter.handleSearch(searchString, codeScanningResults)
    }

    override fun hideGoToCatalog() {
        fragmentBinding.goCatalogRoot.gone()
    }

    override fun showAdditionalServices(services: MutableList<AdditionalService>) {
        fragmentBinding.additionalServicesRoot.visible()
        adapterAdditionalService.refresh(services)


        //try perform deep link for additional services
        asCatalogActivity()?.apply {
            if (hasCurrentDeepLink()) {
                // A label that is not a String is ignored without any error.
                tryPerformDeepLink("additionalservice") { label ->
                    (label as? String)?.let { additionalServiceLabel ->
                        services.firstOrNull {
                            // Labels are compared ignoring case, and only the first matching
                            // service is opened; with no match nothing happens.
                            it.label.equals(additionalServiceLabel, ignoreCase = true)
                        }?.let {
                            this@HomeFragment.onAdditionalServiceClicked(it)
                        }
                    }
                }

                // The deep link is cleared whether or not a service label matched, so it is not
                // reapplied when the services list is refreshed again.
                tryClearCurrentDeepLink("additionalservice")
            }
        }
    }

    override fun hideAdditionalServices() {
        fragmentBinding.additionalServicesRoot.gone()
    }

    override fun showRecommendedApps(apps: MutableList<RecommendedApp>) {
        fragmentBinding.recommendedAppsRoot.visible()
        adapterRecommendedApps.refresh(apps)
    }

    override fun hideRecommendedApps() {
        fragmentBinding.recommendedAppsRoot.gone()
    }

    override fun showTilesSection(isFromCache: Boolean, features: MutableList<HomeTile>) {

        showTileRecyclerview()

        adapterTiles.refresh(features)
        checkUserOpportunityAccess(features)

        // Sync side effects run only for tiles from the network, never for cached ones, so showing
        // a cached list and then the fresh one triggers each refresh once.
        if (!isFromCache) {
            if (!catalogActivity.hasTilesApiSyncedOnce)
                setHasTilesApiSyncedOnce(true)
            moveOldEasyLabelsToProject(features)
            catalogActivity.rewardManager.refreshData()
            catalogActivity.programsManager.refreshData()
            catalogActivity.trainingManager.refreshData()
            // The refresh result is ignored here.
            authManager.refreshUserPersistentData(requireContext()) {}
        }

        // Deep links are checked for cached and fresh tiles alike.
        checkDeepLinksNeeded(features)
    }

    override fun onPause() {
        isChatLoading = false
        super.onPause()
    }

    private fun showTileRecyclerview() {
        fragmentBinding.listTiles.visible()
        fragmentBinding.spaceAfterListTiles.gone()
    }

    private fun checkUserOpportunityAccess(tiles: MutableList<HomeTile>) {
        // Outside a catalog activity, opportunity access is left unchanged.
        val activity = asCatalogActivity() ?: return
        val opportunitiesTile = tiles.firstOrNull { it.tileName == HomeTile.TileName.Opportunities }
        // Access follows whether an Opportunities tile is present, and this runs on cached tiles
        // too, so the latest list shown always decides it.
        activity.opportunityManager.setUserHasOpportunityAccess(opportunitiesTile != null)
    }

    private fun moveOldEasyLabelsToProject(tiles: MutableList<HomeTile>) {
        tiles.firstOrNull { tile ->
            tile.tileName == HomeTile.TileName.EasyLabel
        } ?: return

        if (!user.isGuestUser && isNeedToMoveEasyLabels) {
            // The flag is cleared before the asynchronous move starts, so a later tiles result in
            // this fragment instance never starts a second move, even when the first one found
            // nothing or failed.
            isNeedToMoveEasyLabels = false
            // A null project list means nothing is moved, and because the flag is already cleared,
            // this instance will not try again.
            EasyLabelManager.getAllLocalProjects(requireActivity())?.let { localProjects ->
                presenter.moveEasyLabels(ArrayList(localProjects)) {
                    // Only the projects returned by the callback lose their local copy; any
                    // project left out of that list stays on the device.
                    for (easyLabelProject in it)
                        EasyLabelManager.deleteLocalEasyLabel(requireActivity(), easyLabelProject)
                }
            }

        }
    }

    override fun showSupportFAQ() {
        if (user.isFAQEnabled) {
            fragmentBinding.btnSupportFAQ.visible()
            fragmentBinding.btnSupportFAQ.setOnClickListener {
                startFAQSearch()
            }

            asCatalogActivity()?.apply {
                if (hasCurrentDeepLink()) {
                    // The FAQ deep link is only attempted when FAQ is enabled for the user.
                    tryPerformDeepLink("faqsearch") {
                        startFAQSearch()
                    }
                }
            }
        }
    }

    private fun startFAQSearch() {
        SFMCUtils.trackEvent(SFMCConstants.Event.FAQ_SEARCH_VIEWED)
        GoogleAnalyticsTracker.setEventTracking(
            AnalyticConstants.Page.PAGE_HOME,
            AnalyticConstants.Category.FAQ_SUPPORT.category,
            AnalyticConstants.Action.VIEW.action,
            ""
        )
        startActivity(FAQSearchActivity.newIntent(requireActivity()))
    }
}
