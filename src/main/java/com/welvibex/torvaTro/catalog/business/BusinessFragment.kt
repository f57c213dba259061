/*
 * Shows the general catalogue screen. It holds a business list or, on the default landing, the
 * categories of one configured business, plus a recently viewed panel, a search and scan card and
 * a product selector entry point. A BusinessPresenter drives it through the BusinessMVPView
 * callbacks below. The presenter is attached in onViewCreated, asked for content in onStart and
 * detached in onDestroyView. The three adapters are fields, so their items outlive a destroyed
 * view, and their emptiness decides whether onStart reports empty content and whether an error
 * replaces the catalog.
 */
package com.welvibex.torvaTro.catalog.business

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.google.android.material.snackbar.Snackbar
import com.telbelia.LocationDataStore
import com.welvibex.torvaTro.BaseSearchFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory1
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory2
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.GoogleAnalyticsTracker
import com.welvibex.torvaTro.analytics.SFMCConstants
import com.welvibex.torvaTro.analytics.SFMCUtils
import com.welvibex.torvaTro.base.model.Business
import com.welvibex.torvaTro.base.model.Category
import com.welvibex.torvaTro.base.model.CountryCityResponse
import com.welvibex.torvaTro.base.model.RecentlyViewed
import com.welvibex.torvaTro.base.model.network.OnboardingResponse
import com.welvibex.torvaTro.base.model.network.SearchProductResponse
import com.welvibex.torvaTro.base.scanner.CodeScanningResults
import com.welvibex.torvaTro.catalog.BottomNavigationFragment
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.catalog.category.CatalogCategoriesAdapter
import com.welvibex.torvaTro.extensions.collapse
import com.welvibex.torvaTro.genericSearch.SearchManager
import com.welvibex.torvaTro.onboarding.OnboardingActivity
import com.welvibex.torvaTro.persistance.DefaultSharedPreferences
import com.welvibex.torvaTro.prm.ezSelector.EZSelectorActivity
import com.welvibex.torvaTro.product.ProductActivity
import com.welvibex.torvaTro.range.RangeActivity
import com.welvibex.torvaTro.utils.PreferenceHelpers
import com.welvibex.torvaTro.utils.SnackbarBuilder
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.welcomeScreen.WelcomeActivity
import com.welvibex.torvaTro.widget.CountDrawable
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentBaseToolbarBinding
import com.welvibex.qrcode.tocase.databinding.FragmentBusinessBinding

import javax.inject.Inject
import retrofit2.HttpException

class BusinessFragment : BaseSearchFragment(), BusinessMVPView, BottomNavigationFragment.BackStackObserver {

    companion object {
        const val IS_DEFAULT_LANDING_ARGUMENT = "isDefaultLanding"
        const val IS_BROWSE_CATALOG_ARGUMENT = "isBrowseCatalog"

        /**
         * Both flags go into the arguments bundle so they are restored with the fragment. When the
         * bundle is missing, isDefaultLanding falls back to true and the browse flag to false.
         */
        fun newInstance(isDefaultLanding: Boolean, isBrowseCatalog: Boolean) =
            BusinessFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_DEFAULT_LANDING_ARGUMENT, isDefaultLanding)
                    putBoolean(IS_BROWSE_CATALOG_ARGUMENT, isBrowseCatalog)
                }
            }
    }

    @Inject
    lateinit var presenter: BusinessPresenter
    @Inject
    lateinit var sharedPreferences: DefaultSharedPreferences

    private lateinit var fragmentBinding: FragmentBusinessBinding
    private var onboardingItems: OnboardingResponse? = null
    private var onboardingMenuItem: MenuItem? = null
    private var basketMenuItem: MenuItem? = null

    /**
     * Created once per fragment instance, not per view, so loaded items survive view recreation
     * and are reused by showCachedValues.
     */
    private val businessAdapter = BusinessAdapter(clickBus)
    /**
     * Used only for the default landing, where the list shows categories of the business
     * configured in the user's catalog screen configuration.
     */
    private val electricianBusinessAdapter = CatalogCategoriesAdapter()
    private val recentAdapter = RecentlyViewedAdapter(clickBus)

    override fun getContentViewId(): Int = R.layout.fragment_business

    override val screenName: Page
        get() = Page.PAGE_GENERAL_CATALOG

    override val screenCategory1: PageCategory1
        get() = PageCategory1.UNDEFINED

    override val screenCategory2: PageCategory2
        get() = PageCategory2.UNDEFINED

    override fun keyBucket(): String? {
        return "torvaTroAppSelectOffer"
    }

    /**
     * setHasOptionsMenu is called before super, and injection happens after super. The injected
     * presenter and preferences must be in place before onViewCreated uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
        appComponent()?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflated into the base toolbar layout's content container.
        fragmentBinding =
            FragmentBusinessBinding.inflate(layoutInflater, binding.content as ViewGroup, true)
        setTitle(R.string.general_catalogue)
        // The up arrow appears only when this screen was opened from elsewhere, not when it is the
        // default landing.
        if (!isDefaultLanding()) {
            setDisplayHomeAsUpEnabled()
        }

        fragmentBinding.productSelectorEntryPointButton.setOnClickListener {
            Analytics55.logEvent(A55Event.ProductSelectorClick())
            EZSelectorActivity.startProductSelector(requireActivity(), user.userSelectAndConfigUrl!!)
        }

        // Selecting a business hands navigation to CatalogActivity when the host is one, then logs
        // the selection to both analytics systems with the business valueId as label.
        businessAdapter.listener = {
            (activity as? CatalogActivity)?.onBusinessSelected(it, isDefaultLanding())
            trackEvent(AnalyticConstants.Category.BUSINESS, Action.VIEW, it.valueId)
            Analytics55.logEvent(A55Event.BusinessClick(it))
        }

        // This listener assumes the host is a CatalogActivity and that a business id is
        // configured. A missing sub-category name is passed on as an empty string.
        electricianBusinessAdapter.listener = {
            (activity as CatalogActivity).onFragmentCategoriesSelected(
                user.profile?.catalogScreenConfiguration?.businessId!!,
                it.id,
                it.subCategoryName ?: "",
                isDefaultLanding()
            )
        }

        // Scrolls the outer container so the tapped item lands at the top. Example: businesses top
        // 40 inside a parent at top 300 gives offset 340, and position 2 with layoutWidth 200
        // gives scrollTo 740. The scroll is posted so it runs after the pending layout pass.
        electricianBusinessAdapter.itemClick = { position, layoutWidth ->
            val businessOffset = Point()
            getBusinessSectionOffset(
                fragmentBinding.containerCatalog as ViewGroup,
                fragmentBinding.businesses.parent,
                fragmentBinding.businesses,
                businessOffset
            )

            val scrollTo = businessOffset.y + position * layoutWidth
            fragmentBinding.containerCatalog.post {
                fragmentBinding.containerCatalog?.smoothScrollTo(0, scrollTo)
            }
        }
        // Nested scrolling and item animations are off because the list scrolls with
        // containerCatalog, and the offset math above relies on stable child positions.
        fragmentBinding.businesses.isNestedScrollingEnabled = false
        fragmentBinding.businesses.itemAnimator = null

        // Entries with a blank query are ignored. Only the types "product" and "range" open a
        // screen, and any other type does nothing. A product opens by productId, falling back to
        // the query, with empty strings for a missing description or picture.
        recentAdapter.listener = {
            if (it.query.isNotBlank()) {
                if (it.type == "product") {
                    trackEvent(
                        AnalyticConstants.Category.RECENTLY_VIEWED,
                        Action.VIEW,
                        "product - " + it.query
                    )
                    startActivity(
                        ProductActivity.newIntentForProduct(
                            requireActivity(),
                            it.productId ?: it.query, it.description ?: "", it.pictureUrl ?: ""
                        )
                    )
                } else if (it.type == "range") {
                    trackEvent(
                        AnalyticConstants.Category.RECENTLY_VIEWED,
                        Action.VIEW,
                        "range - " + it.query
                    )
                    startActivity(
                        RangeActivity.onNewIntentToRangeDetails(
                            requireActivity(),
                            it.query
                        )
                    )
                }
            }
        }
        fragmentBinding.recentlyViewed.adapter = recentAdapter
        // At view creation the recent panel shows only if the adapter already holds items from an
        // earlier view and this is the default landing.
        updateRecentPanel(!recentAdapter.items.isEmpty() && isDefaultLanding())

        // Both card actions go through clickBus.proposeClick, so a tap runs only when the bus lets
        // it through. Search opens the in-app search fragment when the search module is disabled,
        // otherwise the generic SearchManager screen.
        fragmentBinding.businessCardView.root.setOnClickListener {
            clickBus.proposeClick {
                if (!user.isSearchModuleEnabled) {
                    (activity as CatalogActivity).openSearchFragment()
                } else {
                    SearchManager.openSearch(requireActivity(), user)
                }
                trackEvent(AnalyticConstants.Category.SEARCH, Action.VIEW)
                Analytics55.logEvent(A55Event.SearchClick())
            }
        }

        fragmentBinding.businessCardView.scan.setOnClickListener {
            clickBus.proposeClick {
                scanQrCode()
                trackEvent(AnalyticConstants.Category.SCANNER, Action.VIEW)
                Analytics55.logEvent(A55Event.ScannerClick())
            }
        }

        // The view is attached before the presenter is asked for onboarding, banner or city data.
        presenter.attachView(this)

        presenter.loadOnboarding()
        presenter.initBannerSection(isDefaultLanding())

        fragmentBinding.browseOtherCategories.setOnClickListener {
            (activity as CatalogActivity).openCatalogFragment(false, true)
        }

        // The browsed-catalog event is sent only when the fragment was created with the browse
        // flag set.
        if (arguments?.getBoolean(IS_BROWSE_CATALOG_ARGUMENT, false) == true) {
            SFMCUtils.trackEvent(SFMCConstants.Event.BROWSED_CATALOG)
        }

        // The city list is requested only when the e-shop buy button flag is exactly true; null
        // counts as off.
        if(user.isEShopBuyButtonEnabled == true){
            presenter.getCityList()
        }
    }

    /**
     * Adds child.top at each level while walking up the parents until mainParent is reached,
     * giving the child's y offset inside mainParent. mainParent must be an ancestor made only of
     * ViewGroups; otherwise the walk reaches a non-ViewGroup parent and the cast throws.
     */
    private fun getBusinessSectionOffset(mainParent: ViewGroup, parent: ViewParent, child: View, accumulatedOffset: Point) {
        val parentGroup = parent as ViewGroup
        accumulatedOffset.y += child.top
        if (parentGroup == mainParent) {
            return
        }
        getBusinessSectionOffset(mainParent, parentGroup.parent, parentGroup, accumulatedOffset)
    }


    /**
     * Returns true for every item, so any menu item is treated as consumed here, including items
     * this method does not handle.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.actionOnboarding -> showOnboarding()
            R.id.actionBasket -> {
                presenter.openBasketIfPossible()
            }
        }
        return true
    }

    private fun showOnboarding() {
        // Does nothing until showOnboardingOptionItem has stored the onboarding data.
        val onboarding = onboardingItems ?: return
        // The visited flag and the presenter call happen only the first time onboarding is opened
        // on this device.
        if (!PreferenceHelpers.isOnboardingVisited(requireActivity())) {
            PreferenceHelpers.setOnboardingVisited(requireActivity(), true)
            presenter.markOnboardingVisited(onboarding.title)
        }

        // Deep Link - clear a pending catalog onboarding link
        asCatalogActivity()
            ?.takeIf { it.hasCurrentDeepLink() }
            ?.tryClearCurrentDeepLink("catalogonboarding")

        // A null screen list is passed as an empty list.
        startActivity(
            OnboardingActivity.newIntent(
                requireActivity(),
                onboarding.screens ?: arrayListOf()
            )
        )

        trackEvent(AnalyticConstants.Category.ONBOARDING)
        Analytics55.logEvent(A55Event.OnboardingOpen.Catalog())
    }

    /**
     * The menu items are kept so later callbacks can toggle them; they stay null until the menu is
     * created, and the callbacks use safe calls.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_onboarding_catalog, menu)
        onboardingMenuItem = menu.findItem(R.id.actionOnboarding)
        basketMenuItem = menu.findItem(R.id.actionBasket)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Runs each time the fragment becomes visible. Pending deep links are tried in this order:
     * product details, search, cart. Content is then requested with the current landing mode and
     * whether its adapter is empty, so the presenter can choose between reloading and showing
     * cached values.
     */
    override fun onStart() {
        super.onStart()
        // Handle the potential of a deep link being passed
        asCatalogActivity()?.apply {
            takeIf { it.hasCurrentDeepLink() }?.run {
                tryPerformDeepLink("productdetails")
                tryPerformDeepLink("search")
                tryPerformDeepLink("productscart")
            }
        }
        presenter.loadContent(isDefaultLanding(), isEmptyContent())
        user.refresh()
        presenter.updateBadgeBasket()
    }

    /**
     * Refreshes user data when this fragment returns to the top of the bottom navigation back
     * stack.
     */
    override fun onTopInBackStack() {
        user.refresh()
    }

    /**
     * The presenter is detached before the base teardown so no callback reaches a binding whose
     * view is gone.
     */
    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun doSearch(searchString: String, codeScanningResults: CodeScanningResults?) {
        presenter.handleSearch(searchString, codeScanningResults)
    }

    /**
     * Showing sets the layout visible at once, while hiding collapses it, with animation only when
     * requested.
     */
    override fun showProductsSelectorEntryPointView(show: Boolean, animate: Boolean) {
        if (show) {
            fragmentBinding.productsSelectorEntryPointLayout.setVisible(true)
        } else {
            fragmentBinding.productsSelectorEntryPointLayout.collapse(animate)
        }
    }

    /* Catalog View */

    override fun showProgress(show: Boolean) {
        fragmentBinding.progressBusinesses.setVisible(
            show
        )
    }

    /**
     * Assumes the host is a CatalogActivity; the loader belongs to the activity, not this
     * fragment.
     */
    override fun showBlockingProgress(show: Boolean) {
        (activity as CatalogActivity).setVisibilityBlockingLoader(
            show
        )
    }

    /**
     * The adapter is set after the items, so the list switches from whichever adapter was there
     * before to the business adapter.
     */
    override fun showBusinesses(results: List<Business>) {
        businessAdapter.setItems(results)
        showCatalogContainer(true)
        fragmentBinding.businesses.adapter = businessAdapter
    }

    override fun showElectricianLanding(results: List<Category>) {
        showCatalogContainer(isContainerVisible = true, isElectricianTitleVisible = true, isBrowseCategoriesVisible = true)
        electricianBusinessAdapter.addCategories(results)
        fragmentBinding.businesses.adapter = electricianBusinessAdapter
    }

    override fun showElectricianLandingTitle(title: String) {
        fragmentBinding.electricianLandingTitle.text = title
    }

    /**
     * An expired session is handled before any other error and ends this activity.
     */
    override fun showError(throwable: Throwable) {
        val message = throwable.message
        // An expired session is detected by the HTTP code or the message text. The token is refreshed
        // through the welcome screen, and this activity finishes so it isn't left on the back stack.
        if ((throwable as? HttpException)?.code() == 401 || (message != null && message.contains("401 Unauthorized"))) {
            requireActivity().startActivity(WelcomeActivity.newIntentRefreshKinveToken(requireActivity()))
            requireActivity().finish()
            return
        }

        // The retry view replaces the catalog when both adapters are empty, or always on the
        // default landing. Otherwise the existing content stays on screen and the error is not
        // shown. Retrying hides the retry view and reloads with the current landing mode.
        if (businessAdapter.items.isEmpty() && recentAdapter.items.isEmpty() || isDefaultLanding()) {
            fragmentBinding.containerCatalog.setVisible(false)
            fragmentBinding.retryView.setError(throwable) {
                fragmentBinding.retryView.setVisible(
                    false
                )
                presenter.loadContent(isDefaultLanding())
            }
        }
    }

    override fun hideError() {
        fragmentBinding.retryView.setVisible(
            false
        )
    }

    /* Recently Viewed View */

    override fun showRecentlyViewed(results: List<RecentlyViewed>) {
        fragmentBinding.containerCatalog.setVisible(true)
        updateRecentPanel(!results.isEmpty() && isDefaultLanding())
        recentAdapter.setItems(results)
    }

    /* Search View */

    override fun showSearchResults(
        result: SearchProductResponse,
        queryString: String?,
        codeScanningResults: CodeScanningResults?
    ) {
        displaySearchResults(result, queryString, codeScanningResults)
    }

    override fun showConnectionErrorToast() {
        toast(R.string.check_cnx_message)
    }

    /* Private methods */

    private fun updateRecentPanel(showRecents: Boolean) {
        fragmentBinding.recentlyViewedContainer.setVisible(showRecents)
        fragmentBinding.recentlyViewedTitle.text = getSydalioString(R.string.recently_viewed)
    }

    /**
     * Stores the data for showOnboarding. The menu item shows only when there is at least one
     * screen and this is the default landing; a menu not yet created is skipped. A pending catalog
     * onboarding deep link is handled here because it cannot open before this data arrives.
     */
    override fun showOnboardingOptionItem(onboarding: OnboardingResponse) {
        onboardingItems = onboarding
        onboardingMenuItem?.isVisible =
            onboarding?.screens?.isNotEmpty() ?: false && isDefaultLanding()

        // Deep Link - handle a pending onboarding link now that the onboarding data is available
        asCatalogActivity()
            ?.takeIf { it.hasCurrentDeepLink() }
            ?.tryPerformDeepLink("catalogonboarding") {
                showOnboarding()
            }
    }

    /**
     * A user id is set in Analytics55 only for an explicit true and a non-guest user. Google
     * Analytics user id tracking follows the value, with null treated as false. The accepted value
     * is stored only when it is not null.
     */
    override fun updateAnalyticsUserIdentity(value: Boolean?) {
        val enabledAnalytics = value == true && !user.isGuestUser
        if(enabledAnalytics){
            Analytics55.setUserId(user.username)
        }
        GoogleAnalyticsTracker.enableUserIdTracking(requireActivity(), value ?: false)
        if(value != null) {
            PreferenceHelpers.setUserAcceptedAnalyticsValue(requireActivity(), value)
        }
    }

    /**
     * Safely cast activity as CatalogActivity
     */
    private fun asCatalogActivity() = activity as? CatalogActivity

    /**
     * The title and browse button default to hidden, so showBusinesses hides both while the
     * electrician landing shows both.
     */
    private fun showCatalogContainer(
        isContainerVisible: Boolean,
        isElectricianTitleVisible: Boolean = false,
        isBrowseCategoriesVisible: Boolean = false
    ) {
        fragmentBinding.containerCatalog.setVisible(isContainerVisible)
        fragmentBinding.electricianLandingTitle.setVisible(isElectricianTitleVisible)
        fragmentBinding.browseOtherCategories.setVisible(isBrowseCategoriesVisible)
    }

    /**
     * Content counts as empty when the adapter for the current mode has no items: categories on
     * the default landing, businesses otherwise.
     */
    private fun isEmptyContent() = isDefaultLanding() && electricianBusinessAdapter.isEmpty() || (
            !isDefaultLanding() && businessAdapter.isEmpty())

    private fun isDefaultLanding() = arguments?.getBoolean(IS_DEFAULT_LANDING_ARGUMENT, true) ?: true

    /**
     * Rebuilds the screen from adapters that already hold data, with no network call. On the
     * default landing the category adapter is restored with the presenter's cached title.
     */
    override fun showCachedValues(isDefaultLanding: Boolean) {
        showProgress(false)
        showCatalogContainer(isContainerVisible = true, isElectricianTitleVisible = isDefaultLanding, isBrowseCategoriesVisible = isDefaultLanding)
        fragmentBinding.businesses.adapter = if (isDefaultLanding) {
            showElectricianLandingTitle(presenter.cachedTitle)
            electricianBusinessAdapter
        } else businessAdapter
    }

    /**
     * Logs the cart event with label "0". No snackbar is shown when the catalogFragment view is
     * null. The close action's handler is empty, and the builder sets a custom duration of 5000 on
     * top of LENGTH_LONG.
     */
    override fun showSnackbar() {
        trackEvent(AnalyticConstants.Category.CART, eventLabel = "0")
        val snackbar = fragmentBinding.catalogFragment?.let {
            SnackbarBuilder(
                it,
                getSydalioString(R.string.your_cart_is_empty),
                Snackbar.LENGTH_LONG
            )
                .setAction(
                    getSydalioString(R.string.close))
                {
                }
                .setTextColor(android.R.color.black)
                .setActionTextColor(Color.BLACK)
                .setBackgroundColor(R.color.sunflower_yellow)
                .setCustomDuration(5000)
        }
        snackbar?.show()
    }

    override fun openBasketScreen(quantity: Int) {
        trackEvent(AnalyticConstants.Category.CART, eventLabel = quantity.toString())
        asCatalogActivity()?.openBasketActivity()
    }

    /**
     * The basket item becomes visible on the first badge update. A fresh mutated basket icon is
     * built each time so the badge does not change a shared drawable state. A count of 0 shows the
     * plain icon, while a count of 3 shows a LayerDrawable with the count drawn over the basket.
     */
    override fun updateBadgeBasket(count: Int) {
        basketMenuItem?.let { item ->
            item.isVisible = true
            var icon = VectorDrawableCompat.create(
                resources,
                R.drawable.icon_basket,
                null
            )?.mutate()
            if (count != 0) {
                icon = LayerDrawable(
                    arrayOf<Drawable?>(
                        icon,
                        CountDrawable(requireContext()).setCount(count)
                    )
                )
            }
            item.icon = icon
        }
    }

    /**
     * The whole response is stored in LocationDataStore. The city name is the saved one or, if
     * none is saved, the response's default, and it is written back under the same key.
     */
    override fun onCityListSuccessful(countryCityResponse: CountryCityResponse) {
        LocationDataStore.cityList = countryCityResponse

        val savedCity = sharedPreferences.getCityName("city_name_key")
        val cityName = savedCity ?: countryCityResponse.defaultCityName
        for (region in countryCityResponse.items) {
            if(region.city == cityName) {
                break
            }
        }

        sharedPreferences.saveCityName(cityName,"city_name_key")
    }

    /**
     * On failure the stored city list is cleared, so readers of LocationDataStore see null rather
     * than an older list.
     */
    override fun onCityListError(throwable: Throwable) {
        LocationDataStore.cityList = null
    }
}
