/*
 * Hosts the app's bottom-bar screen. Each tab is a BottomNavigationFragment that is added once
 * under its tag and then only hidden or shown, so each tab's back stack survives tab switches.
 * showTab stores the chosen tab in the view model's currentTab, which onCreate reads back after
 * recreation. A deep link from the intent data or the ARG_DEEP_LINK extra is kept as
 * pendingDeepLink and picks the starting tab; it then waits until a screen claims it with
 * tryPerformDeepLink. Back goes first to the current screen, then to the tab's stack, then to
 * Home, and finally to the system.
 */
package com.welvibex.torvaTro.catalog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.work.Data
import com.fenmeria.ProductComparisonManager
import com.fenmeria.UserManager
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ActivityCatalogBinding
import com.welvibex.torvaTro.ProductComparisonHelperImpl
import com.welvibex.torvaTro.assets.MyAssetsFragment
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.model.Business
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.CartUserFile
import com.welvibex.torvaTro.base.model.EasyLabel
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.ProductSuggestions
import com.welvibex.torvaTro.base.model.ProjectQuote
import com.welvibex.torvaTro.base.model.SPIMClientDetails
import com.welvibex.torvaTro.base.search.SearchFragment
import com.welvibex.torvaTro.basket.BasketActivity
import com.welvibex.torvaTro.catalog.business.BusinessFragment
import com.welvibex.torvaTro.catalog.category.CatalogCategoriesFragment
import com.welvibex.torvaTro.home.HomeFragment
import com.welvibex.torvaTro.keyDocuments.KeyDocumentsFragment
import com.welvibex.torvaTro.more.SupportManager
import com.welvibex.torvaTro.more.settings.SettingsFragment
import com.welvibex.torvaTro.mycorner.myProducts.MyProductsFragment
import com.welvibex.torvaTro.product.price.PriceAndAvailabilityFragment
import com.welvibex.torvaTro.product.search.PriceAndAvailabilitySearchFragment
import com.welvibex.torvaTro.programs.fragments.ProgramsFragment
import com.welvibex.torvaTro.programs.fragments.eligible.EligibleDetailsFragment
import com.welvibex.torvaTro.programs.fragments.enrolled.EnrolledDetailsFragment
import com.welvibex.torvaTro.programs.fragments.enrolled.TaxIdFragment
import com.welvibex.torvaTro.base.model.ProgramDto
import com.welvibex.torvaTro.projects.cartdetails.CartDetailsFragment
import com.welvibex.torvaTro.projects.cartlist.CartListFragment
import com.welvibex.torvaTro.projects.orderlist.OrderListFragment
import com.welvibex.torvaTro.projects.share.ShareCartActivity
import com.welvibex.torvaTro.range.RangeActivity
import com.welvibex.torvaTro.service.SyncCatalogWorkManager
import com.welvibex.torvaTro.utils.CustomAlertDialogFragment
import com.welvibex.torvaTro.faq.faqList.FAQListFragment
import com.welvibex.torvaTro.catalog.document.DocumentsFragment
import com.welvibex.torvaTro.utils.ForceUpdateManager
import com.welvibex.torvaTro.utils.OpportunityManager
import com.welvibex.torvaTro.utils.ProgramsManager
import com.welvibex.torvaTro.utils.RewardManager
import com.welvibex.torvaTro.utils.TermsOfUseManager
import com.welvibex.torvaTro.utils.TrainingManager
import com.welvibex.torvaTro.widget.NavigationPoint
import com.se.module.seinstalledbase.SEInstalledBase
import java.io.Serializable
import javax.inject.Inject

/**
 * The main screen: a bottom bar with the tabs CATALOG, MY_CART, MY_CORNER (home), ASSET and
 * SETTINGS, each tab a [BottomNavigationFragment] with its own back stack. Deep links reach the
 * screens through [tryPerformDeepLink]: the screen that handles a link host performs it once.
 */
class CatalogActivity : BaseActivity() {

    /** A screen that handles back itself; true when it did. */
    interface OnBackPressListener {
        /**
         * Returns true when the screen has consumed back, which stops the activity from popping
         * the tab or switching tabs.
         */
        fun onBackPressed(): Boolean
    }

    /**
     * The injected fields are set by appComponent()?.inject(this) in onCreate. Reading one before
     * that throws, and getSupportManager guards against this for supportManager.
     */
    @Inject
    lateinit var user: UserManager

    @Inject
    lateinit var supportManager: SupportManager

    @Inject
    lateinit var comparisonManager: ProductComparisonManager

    @Inject
    lateinit var rewardManager: RewardManager

    @Inject
    lateinit var termsOfUseManager: TermsOfUseManager

    @Inject
    lateinit var trainingManager: TrainingManager

    @Inject
    lateinit var programsManager: ProgramsManager

    @Inject
    lateinit var opportunityManager: OpportunityManager

    @Inject
    lateinit var forceUpdateManager: ForceUpdateManager

    private lateinit var binding: ActivityCatalogBinding
    private val comparisonHelper = ProductComparisonHelperImpl()
    /**
     * The view model comes from the component's catalogViewModel factory, not from a default
     * constructor. The !! fails if the component is absent when the model is first read in
     * onCreate.
     */
    private val model: CatalogViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = appComponent()!!.catalogViewModel().create() as T
        }
    }

    /**
     * Reads the flag from the view model, so the value outlives configuration changes of the
     * activity.
     */
    val hasTilesApiSyncedOnce: Boolean get() = model.hasTilesApiSyncedOnce

    override fun keyBucket(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first: the support block, the bar set-up and the comparison helper
        // all read injected fields.
        appComponent()?.inject(this)
        // The support entries (chat, online case) show once the support module has answered for this user.
        getSupportManager()?.run {
            updateCountryAndLanguage(user.countryCode, user.countryLanguage)
            refreshOnlineCaseFeatureAvailability(user.isGuestUser)
            refreshLiveChatFeatureAvailability()
        }
        binding = ActivityCatalogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        comparisonHelper.initProductComparisonHelper(comparisonManager, binding.comparisonFab)
        setUpBottomNavigation()
        // Only a fresh start reads the intent. After recreation the stored tab is reselected in
        // the bar, and the fragment manager restores the tab containers itself. Example: intent
        // data with host "cart" and no ARG_TAB gives MY_CART; no link and no tab gives MY_CORNER.
        if (savedInstanceState == null) {
            model.pendingDeepLink = intent.data ?: intent.deepLinkExtra()
            navigateTo(intent.tabExtra() ?: tabOfDeepLink(model.pendingDeepLink) ?: NavigationPoint.MY_CORNER)
        } else {
            model.currentTab.value?.takeIf { it != NavigationPoint.UNDEFINED }?.let { binding.bottomNavigation.navigateTo(it) }
        }
        // Home's opportunity tile reports its gates (no access, company missing) for this class.
        opportunityManager.subscribeOpportunityErrorGates(this, this::class)
    }

    /** The bar's tabs for the user: Assets for a signed-in user whose tiles hold it. */
    private fun setUpBottomNavigation() {
        binding.bottomNavigation.apply {
            val selected = currentPoint
            // The listener is detached while the items are rebuilt, so rebuilding and reselecting
            // the old tab cannot reach showTab through it. It is attached again at the end.
            listener = null
            removeAllViews()
            currentPoint = NavigationPoint.UNDEFINED
            addItem(NavigationPoint.CATALOG, getString(R.string.start_tab_catalog), android.R.drawable.ic_menu_gallery)
            addItem(NavigationPoint.MY_CART, getString(R.string.start_tab_projects), android.R.drawable.ic_menu_agenda)
            addItem(NavigationPoint.MY_CORNER, getString(R.string.start_tab_home), android.R.drawable.ic_menu_myplaces)
            // The Assets item is added only for a signed-in user whose isAssetsVisible is true.
            if (!user.isGuestUser && user.isAssetsVisible) {
                addItem(NavigationPoint.ASSET, getString(R.string.start_tab_assets), android.R.drawable.ic_menu_manage)
            }
            if (!isSettingsHidden()) addItem(NavigationPoint.SETTINGS, getString(R.string.settings), android.R.drawable.ic_menu_preferences)
            // The old tab is reselected only if its item still exists. When the Assets item has
            // been dropped, currentPoint stays UNDEFINED here.
            if (findViewWithTag<View>(selected) != null) navigateTo(selected)
            listener = { point, _ -> showTab(point) }
        }
    }

    /** A sign-in (or the user's tiles synced since) that changes the Assets tab builds the bar again. */
    private fun followUserInBottomNavigation() {
        // Compares what the bar shows with what the user should see. Example: a guest signs in and
        // has assets visible, so the bar has no ASSET item yet and is rebuilt. When nothing
        // differs, the bar is left alone.
        val showsAssets = binding.bottomNavigation.findViewWithTag<View>(NavigationPoint.ASSET) != null
        if (showsAssets != (!user.isGuestUser && user.isAssetsVisible)) setUpBottomNavigation()
    }

    /** The catalogue syncs each time the screen starts, unless a screen shown asked it not to this time. */
    override fun onStart() {
        super.onStart()
        // The flag is cleared after every start, so a screen's request skips exactly one sync.
        if (!model.preventForceSyncOnStart) SyncCatalogWorkManager.startForceSync(this, Data.EMPTY)
        model.preventForceSyncOnStart = false
    }

    override fun onResume() {
        super.onResume()
        followUserInBottomNavigation()
    }

    override fun onDestroy() {
        opportunityManager.unsubscribeOpportunityErrorGates(this::class)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent replaces any link that is still pending. With neither a tab extra nor a
        // link, the current tab stays selected, or Home if none was shown yet.
        model.pendingDeepLink = intent.data ?: intent.deepLinkExtra()
        navigateTo(intent.tabExtra() ?: tabOfDeepLink(model.pendingDeepLink) ?: model.currentTab.value ?: NavigationPoint.MY_CORNER)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Example: on Catalog with an empty tab stack and no screen consuming back, back switches
        // to Home. On Home with an empty stack, the system's default runs.
        val tab = currentTab()
        if ((tab?.currentFragment as? OnBackPressListener)?.onBackPressed() == true) return
        if (tab?.popBackStack() == true) return
        if (model.currentTab.value != NavigationPoint.MY_CORNER) {
            navigateTo(NavigationPoint.MY_CORNER)
            return
        }
        @Suppress("DEPRECATION")
        super.onBackPressed()
    }

    /** Selects [point] in the bottom bar, which shows its tab. */
    fun navigateTo(point: NavigationPoint) {
        // Asking for ASSET first brings the bar in line with the user, so the item exists when the
        // user may see it.
        if (point == NavigationPoint.ASSET) followUserInBottomNavigation()
        binding.bottomNavigation.navigateTo(point)
        // showTab runs only when the stored tab differs, so selecting the tab already shown leaves
        // the fragments untouched.
        if (model.currentTab.value != point) showTab(point)
    }

    /**
     * Offers the partner programs to a user outside the rewards programme who opens the rewards
     * tile: a dialog whose button opens the programs, or null when no programs are available.
     */
    fun showEnrollIntoProgramAppDialog(): CustomAlertDialogFragment? {
        // Returns null without showing anything when the programs feature is unavailable.
        // Otherwise the dialog is already on screen when it is returned.
        if (!programsManager.isProgramFeatureAvailable()) return null
        return CustomAlertDialogFragment.newInstance(
            getString(R.string.start_enroll_program_title), getString(R.string.start_enroll_program_message),
            null, getString(R.string.start_enroll_program_open), getString(R.string.cancel)
        ).apply {
            setPositiveButtonClickListener { dialog, _ -> dialog.dismiss(); programsManager.openPrograms(this@CatalogActivity) }
            setNegativeButtonClickListener { dialog, _ -> dialog.dismiss() }
            show(supportFragmentManager, "enroll_into_program")
        }
    }

    /** Selects Home in the bottom bar unless it is already the current tab. */
    fun highlightHomeScreen() {
        if (model.currentTab.value != NavigationPoint.MY_CORNER) navigateTo(NavigationPoint.MY_CORNER)
    }

    /**
     * Hides every tab container, then either shows the one tagged for the point or adds a new
     * container. commitNow applies the change at once, so currentTab() finds the container right
     * away, as openIn relies on when it pushes right after switching.
     */
    private fun showTab(point: NavigationPoint) {
        model.currentTab.value = point
        val tag = point.tag
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.filterIsInstance<BottomNavigationFragment>().forEach { transaction.hide(it) }
        val existing = supportFragmentManager.findFragmentByTag(tag) as? BottomNavigationFragment
        if (existing != null) {
            transaction.show(existing)
        } else {
            // rootOf is not called here. The container calls it when its view is created, and only
            // if it holds no screen yet.
            transaction.add(R.id.container, BottomNavigationFragment().apply { rootFactory = { rootOf(point) } }, tag)
        }
        transaction.commitNow()
    }

    private fun rootOf(point: NavigationPoint): Fragment = when (point) {
        NavigationPoint.CATALOG -> BusinessFragment.newInstance(isDefaultLanding = true, isBrowseCatalog = true)
        NavigationPoint.MY_CART -> CartListFragment.newInstance()
        // The root receives whether a deep link is pending at the moment the container's first
        // screen is built.
        NavigationPoint.ASSET -> MyAssetsFragment.newInstance(fromDeepLink = hasCurrentDeepLink())
        NavigationPoint.SETTINGS -> SettingsFragment()
        else -> HomeFragment.newInstance(intent.getStringExtra(ARG_EVENT_QR_CODE))
    }

    /**
     * Null when no tab has been shown yet, or when no container carries the stored tab's tag.
     */
    private fun currentTab(): BottomNavigationFragment? =
        supportFragmentManager.findFragmentByTag(model.currentTab.value?.tag) as? BottomNavigationFragment

    /** Opens [fragment] in the current tab, above its screen. */
    private fun open(fragment: Fragment) {
        // Does nothing when no tab container exists.
        currentTab()?.push(fragment)
    }

    private fun openIn(point: NavigationPoint, fragment: Fragment) {
        navigateTo(point)
        open(fragment)
    }

    fun hasCurrentDeepLink(): Boolean = model.pendingDeepLink != null

    /**
     * Performs the pending deep link when its host is [name]: [callback] gets the link's argument
     * (its `label` or `id` parameter, else its last path segment) and the link is consumed.
     */
    fun tryPerformDeepLink(name: String, callback: ((String?) -> Unit)? = null): Boolean {
        val link = model.pendingDeepLink ?: return false
        if (!link.host.equals(name, ignoreCase = true)) return false
        // The link is cleared before the callback runs, so hasCurrentDeepLink is already false
        // inside it and the same link cannot run twice.
        model.pendingDeepLink = null
        callback?.invoke(link.getQueryParameter("label") ?: link.getQueryParameter("id") ?: link.lastPathSegment)
        return true
    }

    /** Drops the pending deep link when its host is [name], or whatever link is pending when no name is given. */
    fun tryClearCurrentDeepLink(name: String? = null) {
        // Example: with name "cart" while a "search" link is pending, nothing changes.
        if (name == null || model.pendingDeepLink?.host.equals(name, ignoreCase = true)) model.pendingDeepLink = null
    }

    fun setPreventForceSyncOnStart(prevent: Boolean) {
        model.preventForceSyncOnStart = prevent
    }

    fun setHasTilesApiSyncedOnce(hasSynced: Boolean = true) {
        model.hasTilesApiSyncedOnce = hasSynced
    }

    fun isSettingsHidden(): Boolean = false

    /** The home tab reloads its content when it is shown again. */
    fun refreshHomeData() {
        // Clears the tiles-synced flag, then asks Home's top screen to reload right away if it is
        // a BackStackObserver. If the Home tab was never shown, only the flag changes.
        model.hasTilesApiSyncedOnce = false
        (supportFragmentManager.findFragmentByTag(NavigationPoint.MY_CORNER.tag) as? BottomNavigationFragment)
            ?.currentFragment?.let { (it as? BottomNavigationFragment.BackStackObserver)?.onTopInBackStack() }
    }

    /** Services that depend on the user (rewards, trainings, programs, opportunities) start over. */
    fun resetMutableServices() {
        setHasTilesApiSyncedOnce()
        refreshHomeData()
    }

    /**
     * The JVM name differs from the supportManager property's own getter, so the two can't clash.
     * Returns null until injection has set the field.
     */
    @JvmName("supportManagerOrNull")
    fun getSupportManager(): SupportManager? = if (::supportManager.isInitialized) supportManager else null

    fun openCatalogFragment(isDefaultLanding: Boolean, isBrowseCatalog: Boolean) =
        openIn(NavigationPoint.CATALOG, BusinessFragment.newInstance(isDefaultLanding, isBrowseCatalog))

    fun onBusinessSelected(business: Business, isDefaultLanding: Boolean) =
        open(CatalogCategoriesFragment.newInstance(business.valueId, business.valueName, !isDefaultLanding))

    /**
     * Opens the range list as a separate activity, not as a screen inside a tab.
     */
    fun onFragmentCategoriesSelected(filterId: String, id: String, name: String, isDefaultLanding: Boolean = false) =
        startActivity(RangeActivity.onNewIntentToRangeList(this, filterId, id, name, isDefaultLanding))

    /**
     * Shown as a dialog fragment over the tabs rather than pushed into a tab's stack.
     */
    fun openSearchFragment(isFromHome: Boolean = false) =
        SearchFragment.newInstance(isFromHome).show(supportFragmentManager, SearchFragment::class.java.simpleName)

    fun openBasketActivity() = startActivity(BasketActivity.newIntent(this))

    /**
     * Like the other open calls, this pushes into whichever tab is current, so the same screen can
     * sit in the stacks of different tabs.
     */
    fun openMyOrdersFragment() = open(OrderListFragment.newInstance())

    /**
     * Only switches to the Assets tab; no screen is pushed.
     */
    fun openMyAssetsFragment() = navigateTo(NavigationPoint.ASSET)

    fun openInstallBaseModule() = SEInstalledBase.startInstalledBase(this)

    fun openKeyDocumentsFragment() = open(KeyDocumentsFragment.newInstance())

    fun openCheckPAFragment() = open(PriceAndAvailabilitySearchFragment.newInstance())

    fun openPriceAndAvailabilityFragment(product: ProductSuggestions, quantity: Int, businessUnit: String?) =
        open(PriceAndAvailabilityFragment.newInstance(product, quantity, businessUnit))

    fun openPriceAndAvailabilityFragment(product: Product, quantity: Int, businessUnit: String?) =
        open(PriceAndAvailabilityFragment.newInstance(product, quantity, businessUnit))

    fun openMyProductsFragment() = open(MyProductsFragment.newInstance())

    fun openMyFAQsFragment() = open(FAQListFragment.newFavoriteInstance())

    fun openMyDocumentFragment() = open(DocumentsFragment.newFavoriteInstance())



    fun openProgramsFragment() = open(ProgramsFragment.newInstance())

    fun openProgramsEnrolledDetailsFragment(program: ProgramDto?, programId: String?) =
        open(EnrolledDetailsFragment.newInstance(program, programId))

    fun openProgramsEligibleDetailsFragment(program: ProgramDto?) = open(EligibleDetailsFragment.newInstance(program))

    fun openTaxIdFragment(title: String, description: String) = open(TaxIdFragment.newInstance(title, description))

    /**
     * Switches to the cart tab first, so the details land in that tab's stack whatever tab was
     * showing.
     */
    fun openCartDetailsFragment(cart: Cart, customers: ArrayList<SPIMClientDetails>?, projectType: String?) =
        openIn(NavigationPoint.MY_CART, CartDetailsFragment.newInstance(cart, customers, projectType))

    fun openCartShareActivity(cart: Cart, userFiles: List<CartUserFile>, quotes: List<ProjectQuote>, easyLabels: List<EasyLabel>) =
        startActivity(ShareCartActivity.newIntent(this, cart, userFiles, quotes, easyLabels))

    /**
     * API 33 and later use the typed getter, and older releases use the untyped one. An extra that
     * is missing or is not a NavigationPoint gives null.
     */
    private fun Intent.tabExtra(): NavigationPoint? =
        (if (Build.VERSION.SDK_INT >= 33) getSerializableExtra(ARG_TAB, Serializable::class.java)
        else @Suppress("DEPRECATION") getSerializableExtra(ARG_TAB)) as? NavigationPoint

    private fun Intent.deepLinkExtra(): Uri? =
        if (Build.VERSION.SDK_INT >= 33) getParcelableExtra(ARG_DEEP_LINK, Uri::class.java)
        else @Suppress("DEPRECATION") getParcelableExtra(ARG_DEEP_LINK)

    /** The tab whose screens handle the deep link's host. */
    private fun tabOfDeepLink(link: Uri?): NavigationPoint? = when (link?.host?.lowercase()) {
        // Hosts are compared in lower case. Example: "AssetList" maps to ASSET, while any host not
        // named here, such as "trainings", falls to Home.
        null -> null
        "overview", "details", "search", "productdetails", "catalogonboarding", "specialevent" -> NavigationPoint.CATALOG
        "cart", "productscart", "homequotes" -> NavigationPoint.MY_CART
        "assetlist" -> NavigationPoint.ASSET
        "permissions", "permissionscamera", "permissionphone", "permissionslocation", "userprofile", "productselector", "updateuser" -> NavigationPoint.SETTINGS
        else -> NavigationPoint.MY_CORNER
    }

    companion object {
        private const val ARG_TAB = "ARG_TAB"
        private const val ARG_DEEP_LINK = "ARG_DEEP_LINK"
        private const val ARG_EVENT_QR_CODE = "ARG_EVENT_QR_CODE"
        /**
         * Kept in the companion, so one value is shared by all instances and outlives any single
         * activity for the life of the process.
         */
        private var loaderVisible = false

        /** The schemes and hosts of the links the main screen performs (push notifications use them). */
        val allDeeplinkSchemas = listOf("com.welvibex.qrcode.tocase", "torvatro")
        /**
         * Any host in this list that tabOfDeepLink does not name opens on the Home tab.
         */
        val allDeeplinkHosts = listOf(
            "additionalservice", "assetlist", "cart", "catalogonboarding", "details", "distributorlocator", "easylabel",
            "electricianrewardhome", "faqsearch", "favoritedocuments", "favoritefaqs", "favoriteproducts", "homeonboarding",
            "homequotes", "loginpromotion", "monthlypromo", "newsletter", "orderlist", "overview", "permissions",
            "permissionscamera", "permissionphone", "permissionslocation", "priceavailability", "productdetails",
            "productscart", "productselector", "program", "programs", "registerasset", "reward", "scratchcard", "search",
            "specialevent", "standarddocumentation", "tile", "trainings", "tutorials", "updateuser", "userprofile", "web",
            "webinar", "youtube"
        )

        fun setLoaderVisible(visible: Boolean) {
            loaderVisible = visible
        }

        fun isLoaderVisible(): Boolean = loaderVisible

        /**
         * Each extra is added only when it is given. A null tab or link leaves the intent without
         * that extra, so onCreate falls back to its defaults.
         */
        fun newIntent(context: Context, navigateTo: Serializable? = null, deepLink: Uri? = null): Intent =
            Intent(context, CatalogActivity::class.java).apply {
                navigateTo?.let { putExtra(ARG_TAB, it) }
                deepLink?.let { putExtra(ARG_DEEP_LINK, it) }
            }

        /** The main screen alone in a new task. */
        fun newCleanIntent(context: Context, navigateTo: NavigationPoint? = null): Intent =
            newIntent(context, navigateTo).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}
