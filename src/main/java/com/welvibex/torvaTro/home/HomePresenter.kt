/*
 * Runs the home screen's presentation logic. It reads flags from UserManager and data from
 * repositories and DAOs, then calls show or hide methods on a nullable HomeView. attachView builds
 * a main-dispatcher scope under a SupervisorJob, and detachView cancels it and drops the view, so
 * every launching method needs attachView to have run first. initHome fans out to the section
 * loaders; refresh and refreshUserIdentity reload the user's identity around them. Other entry
 * points handle promo banners, onboarding, the city list, profile updates, moving local EasyLabel
 * projects into a new cart, and product search.
 */
package com.welvibex.torvaTro.home

import android.text.TextUtils
import android.util.Log
import com.telbelia.LocationDataStore
import com.telbelia.MainRepository
import com.fenmeria.UserManager
import com.welvibex.torvaTro.analytics.SFMCConstants
import com.welvibex.torvaTro.analytics.SFMCUtils
import com.welvibex.torvaTro.base.data.remote.CartsDataStore
import com.welvibex.torvaTro.base.data.remote.EasyLabelDataStore
import com.welvibex.torvaTro.base.data.remote.FavoriteDataStore
import com.welvibex.torvaTro.base.model.CMSPromoBannerResponse
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.CartAccount
import com.welvibex.torvaTro.base.model.CommonTileInfo
import com.welvibex.torvaTro.base.model.EasyLabel
import com.welvibex.torvaTro.base.model.HomeTile
import com.welvibex.torvaTro.base.model.LiveDataState
import com.welvibex.torvaTro.base.model.MonthlyPromo
import com.welvibex.torvaTro.base.model.network.OnboardingMarkVisitRequest
import com.welvibex.torvaTro.base.scanner.CodeScanningResults
import com.welvibex.torvaTro.more.SupportManager
import com.welvibex.torvaTro.persistance.AdditionalServiceDao
import com.welvibex.torvaTro.persistance.HomeTilesDao
import com.welvibex.torvaTro.persistance.RecommendedAppDao
import com.welvibex.torvaTro.projects.getBannerUrlPrefixForSDLCMS
import com.welvibex.torvaTro.projects.getNewCartDefaultName
import com.welvibex.torvaTro.utils.DateTimeUtils
import com.welvibex.torvaTro.utils.EasyLabelUtils
import com.welvibex.torvaTro.utils.getProfileAndAofTranslatedLabelValue
import com.welvibex.torvaTro.utils.toRewardPointsShortString
import com.welvibex.torvaTro.utils.defaultTileList
import com.se.module.seeasylabel.models.EasyLabelProject
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class HomePresenter(
    private val favoriteDataStore: FavoriteDataStore,
    internal val userManager: UserManager,
    private val supportManager: SupportManager,
    private val dataStore: CartsDataStore,
    private val easyLabelDataStore: EasyLabelDataStore,
    internal val mainRepository: MainRepository,
    private val additionalServiceDao: AdditionalServiceDao,
    private val homeTilesDao: HomeTilesDao,
    private val recommendedAppDao: RecommendedAppDao
) : HomeMVPPresenter {

    /**
     * Lateinit and assigned only in attachView, so any launch before attachView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenterScope: CoroutineScope

    /**
     * A SupervisorJob, so one failing loader coroutine does not cancel its siblings; cancelling it
     * in detachView stops all of them.
     */
    private lateinit var job: Job

    override fun attachView(mvpView: HomeView) {
        this.view = mvpView
        // A fresh job is needed on every attach, because a scope built on a cancelled job would
        // cancel each new launch at once.
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        job.cancel()
        this.view = null
    }

    private var view: HomeView? = null
    /**
     * Most loaders only launch coroutines and return. The login button, greeting, quote, catalog
     * and support sections are set synchronously. isInit becomes loadTiles' doApiCall flag.
     */
    override fun initHome(isInit: Boolean) {
        loadTiles(isInit)
        showLoginBtnForGuest()
        showLoggedInUserDetail()
        updateBadgeBasket()
        loadSupport()
        loadQuoteSection()
        loadGoToCatalogSections()
        loadFavorites()
        loadAdditionalServices()
        loadRecommendedApps()
        prepareSupportFAQ()
    }

    override fun refresh(doRefresh: Boolean) {
        presenterScope.launch {
            try {
                // The loaders started by initHome run in presenterScope, not in this inner scope,
                // so awaitAll mainly waits for refreshIdentity before rewards and the brand logo
                // are loaded.
                coroutineScope { listOf(
                    async { userManager.refreshIdentity() },
                    async { initHome(doRefresh) }
                ).awaitAll() }
                loadRewards()
                loadBrandLogo()
                // loadRewards returns early without hiding progress when the PRM type is not done,
                // so progress is hidden here in that case.
                if (!userManager.isPrmTypeDone) {
                    view?.hideProgress()
                }
            } catch (t: Throwable) {
                initHome(doRefresh)
                loadRewards()
                loadBrandLogo()
                view?.hideProgress()
                view?.handleUserFetchError(t)
            }
        }
    }


    /**
     * Counts failed attempts of refreshUserIdentity. It is reset on success and after the third
     * failure, so each call retries at most twice.
     */
    private var attemptFailedRefreshIdentity = 0

    /**
     * The callback gets Loading and then one Success or Error. Each retry is a recursive call that
     * emits Loading again. Example with three straight failures: counter 1 retries, counter 2
     * retries, counter 3 resets to 0 and emits Error, so the callback sees Loading three times and
     * then Error.
     */
    override fun refreshUserIdentity(callback: (LiveDataState<Boolean>) -> Unit) {
        callback.invoke(LiveDataState.Loading)

        presenterScope.launch {
            try {
                // Identity is refreshed first; features and profile are then fetched in parallel,
                // and a failure in either aborts the inner scope into the catch.
                userManager.refreshIdentity()

                coroutineScope { listOf(
                    async { userManager.refreshUserFeatures() },
                    async { mainRepository.prmRepository.getProfile() },
                ).awaitAll() }
                attemptFailedRefreshIdentity = 0
                callback.invoke(LiveDataState.Success(true))
            } catch (t: Throwable) {
                // retry up to two more times before giving up
                attemptFailedRefreshIdentity++
                if (attemptFailedRefreshIdentity <= 2) {
                    refreshUserIdentity(callback)
                } else {
                    attemptFailedRefreshIdentity = 0
                    callback.invoke(LiveDataState.Error(t))
                }
            }
        }
    }


    /**
     * Looks up the onboarding entry titled HOME_ONBOARDING and hands it to the view; no match or
     * any error does nothing.
     */
    override fun checkOnboarding(isVisited: Boolean) {
        presenterScope.launch {
            runCatching {
                mainRepository.userRepository.getOnboarding()
                    .find { it?.title == HOME_ONBOARDING }?.let { onboarding ->
                        view?.updateOptionMenu(onboarding)
                    }
            }
        }
    }

    /**
     * An empty list clears LocationDataStore.cityList without telling the view; an error clears it
     * and reports to the view.
     */
    override fun getCityList() {
        presenterScope.launch {
            try {
                mainRepository.productRepository.getCityList().let { cityList ->
                    if (cityList.items.isNotEmpty()) {
                        view?.onCityListSuccessful(cityList)
                    } else {
                        LocationDataStore.cityList = null
                    }
                }
            } catch (t: Throwable) {
                LocationDataStore.cityList = null
                view?.onCityListError(t)
            }
        }

    }

    /**
     * Fire-and-forget: the response and any failure are discarded.
     */
    override fun markOnboarding(onboarding: String) {
        presenterScope.launch {
            runCatching {
                mainRepository.userRepository.markOnboardingVisited(
                    OnboardingMarkVisitRequest(onboarding)
                )
            }.getOrNull()
        }
    }

    /**
     * Passes forceRefresh first and handleDeeplink second, the reverse of this method's parameter
     * order.
     */
    internal fun loadCMSBanners(handleDeeplink: Boolean, forceRefresh: Boolean = false) {
        presenterScope.launch { loadCMSBannersBody(forceRefresh, handleDeeplink) }
    }

    /**
     * Keeps a banner only if it passes three filters: PRM-required banners are dropped for non-PRM
     * users, guest or logged-in visibility must allow it, and today must fall inside its display
     * window. A null list ends up empty and hides the banner.
     */
    internal fun prepareMonthlyPromoBanner(handleDeeplink: Boolean, promoBanners: List<CMSPromoBannerResponse.PromoBannerItem>?) {
        // The pattern needs exactly three fraction digits and a literal Z, which is why activity
        // dates go through parseNormalizedDate.
        val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

        val filteredCMSBanners = promoBanners
            ?.asSequence()
            ?.filter {
                !userManager.isNonPrmUser || !it.isPRMRequire()
            }
            ?.filter { item ->
                val banner = item.toMonthlyPromo()
                if (userManager.isGuestUser) banner.accessibility().guestCanSee else banner.accessibility().loggedCanSee
            }
            ?.filter {
                DateTimeUtils.isCurrentDateInRange(it.displayStartDate, it.displayEndDate)
            }?.toList() ?: emptyList()

        // ordered by display order, then newest activity date first, undated last
        val promoList = filteredCMSBanners.sortedBy { it.displayOrder }.take(6)
            .sortedWith(compareBy<CMSPromoBannerResponse.PromoBannerItem> { it.displayOrder ?: 0 }
                .thenByDescending { item ->
                    item.activityDate?.let { parseNormalizedDate(it, dateTimeFormatter) }
                })

        // The view receives MonthlyPromo objects mapped again from the kept items.
        if ((promoList).isNotEmpty()) {
            view?.showMonthlyPromoBanner(promoList.map { it.toMonthlyPromo() }, handleDeeplink)
        } else {
            view?.hideMonthlyPromoBanner(handleDeeplink)
        }
    }

    /**
     * Forces the fraction to three digits: ".5Z" becomes ".500Z" and ".123456Z" becomes ".123Z" by
     * truncation. Strings without a fraction are left unchanged and then fail the three-digit
     * pattern.
     */
    private fun parseNormalizedDate(dateStr: String, dateTimeFormatter: DateTimeFormatter): LocalDateTime {
        val normalizedDateStr = dateStr.replace(Regex("\\.(\\d{1,})Z$")) { matchResult ->
            val fraction = matchResult.groupValues[1].take(3).padEnd(3, '0')
            ".${fraction}Z"
        }
        return LocalDateTime.parse(normalizedDateStr, dateTimeFormatter)
    }

    /**
     * An empty url makes the click a no-op. A url starting with "/" is prefixed in place on the
     * item. The branch order means guests on guest-read-only banners get the login dialog before
     * the SSO or front-door browser is considered.
     */
    override fun clickMonthlyPromo(item: MonthlyPromo) {
        if (!TextUtils.isEmpty(item.url)) {
            if ((item.url ?: "").startsWith("/"))
                item.url = getBannerUrlPrefixForSDLCMS() + item.url

            if (item.accessibility() == MonthlyPromo.BannerVisibility.GuestReadOnly && userManager.isGuestUser) {
                view?.openLoginDialog()
            } else if (item.ssoRequired == true && userManager.isUserLoggedIn) {
                view?.openForceWebBrowser(item.url ?: "",item.targetAppName)
            } else {
                view?.openFrontDoorBrowser(item.url ?: "")
            }
        }
    }

    /**
     * Guests get the section hidden. Others see products and ranges summed into one count; a
     * failure leaves the section untouched.
     */
    private fun loadFavorites() {
        presenterScope.launch {
            if (userManager.isGuestUser) {
                view?.hideFavorites()
            } else {
                runCatching {
                    favoriteDataStore.run {
                        FavCounts(
                            countProducts() + countRanges(),
                            countFAQs(),
                            countDocuments()
                        )
                    }.also { (prod, faq, doc) ->
                        view?.showFavorites(prod, faq, doc)
                    }
                }

            }
        }
    }

    /**
     * Destructured in loadFavorites, so the component order prod, faq, doc must match the
     * showFavorites arguments.
     */
    private data class FavCounts(
        val prod: Int, val faq: Int,
        val doc: Int
    )


    private fun loadQuoteSection() {
        if (userManager.isQuoteEnabled) {
            view?.showQuoteCreation()
        } else {
            view?.hideQuoteCreation()
        }
    }

    /**
     * The first matching case wins. The search-bar flag overrides everything, Norway electricians
     * never see the catalog, and otherwise only logged-in users without quotes see it.
     */
    private fun loadGoToCatalogSections() {
        when {
            userManager.isSearchBarInHomePageEnabled -> {
                view?.showGoToCatalogSearch()
                view?.hideGoToCatalog()
            }
            userManager.isNorwayElectrician -> view?.hideGoToCatalog()
            userManager.isUserLoggedIn && !userManager.isQuoteEnabled -> {
                view?.showGoToCatalog()
            }
            else -> {
                view?.hideGoToCatalog()
            }
        }
    }

    private fun showLoginBtnForGuest() {
        if (userManager.isGuestUser) {
            view?.showLogin()
        }
    }

    /**
     * A missing profile label or country yields an empty piece, for example ", " when both are
     * null.
     */
    private fun showLoggedInUserDetail() {
        if (!userManager.isGuestUser) {
            val name = "${userManager.userFirstName} ${userManager.userLastName}"
            val profileAndAof =
                "${userManager.profile?.label?.getProfileAndAofTranslatedLabelValue() ?: ""}, ${
                    userManager.country?.getCountryNameTranslated() ?: ""
                }"
            view?.showGreetings(name, profileAndAof)
        }
    }

    /**
     * Call is always offered; a new case needs a non-guest user and the online-case feature; chat
     * follows only the live-chat flag.
     */
    private fun loadSupport() {
        view?.showSupportRoot()
        view?.showCall(true)
        view?.showNewCase(!userManager.isGuestUser && supportManager.isOnlineCaseFeatureAvailable)
        view?.showChat(supportManager.isLiveChatFeatureAvailable)
    }

    /**
     * With an empty cache, the default tiles are shown as cached and stored, so later calls take
     * the cached path. With a cache, an API call (non-guests only) shows the features' tiles, and
     * a null features result shows nothing. Otherwise the cached tiles are shown.
     */
    fun loadTiles(doApiCall: Boolean) {
        presenterScope.launch {
            kotlin.runCatching {
                val cachedTiles = homeTilesDao.getAll()
                if (cachedTiles.isEmpty()) {
                    //get new tiles from static file
                    val defaultTiles = defaultTileList()
                    val isFromCache = true
                    prepareFeatureList(isFromCache, defaultTiles,null)
                    homeTilesDao.insert(defaultTiles)
                } else {
                    if (doApiCall && !userManager.isGuestUser) {
                        userManager.refreshUserFeatures()?.let {
                            val isFromCache = false
                            prepareFeatureList(fromCache = isFromCache, tiles = it.tilesV2, commonTilesInfo = it.commonTilesInfo)
                        }
                    } else {
                        val isFromCache = true
                        prepareFeatureList(fromCache = isFromCache, tiles= cachedTiles,null)
                    }
                }
            }.onFailure {
                // Even on failure the view is told the tiles synced once, and the error is logged.
                view?.setHasTilesApiSyncedOnce(true)
                Log.e("HomePresenter", "Tiles update failed", it)
            }
        }
    }

    /**
     * Only active tiles are shown. For API data each common tile's batchKey is mapped to whether
     * its name is active. Example: active ["Quote"] and infos (Quote,kQ), (Scan,kS) give {kQ:
     * true, kS: false} for SFMC.
     */
    private fun prepareFeatureList(
        fromCache: Boolean,
        tiles: List<HomeTile>,
        commonTilesInfo: List<CommonTileInfo>?
    ) {
        val activeTiles = tiles.filter { it.tileActive }

        if(!fromCache) {
            val activeFeaturesName = activeTiles.map { it.name }
            val featureValuesMap =
                commonTilesInfo?.associate { it.batchKey to activeFeaturesName.contains(it.name) }
                    ?: emptyMap()
            SFMCUtils.setAttributesFlat(featureValuesMap)
        }

        view?.showTilesSection(fromCache, activeTiles.toMutableList())
    }

    /**
     * An empty list or any error hides the section.
     */
    fun loadAdditionalServices() {
        presenterScope.launch {
            try {
                val services = additionalServiceDao.getAllBlocking()
                if (services.isEmpty()) {
                    view?.hideAdditionalServices()
                } else {
                    view?.showAdditionalServices(services)
                }
            } catch (e: Throwable) {
                view?.hideAdditionalServices()
            }
        }
    }

    /**
     * Same pattern as loadAdditionalServices: empty or failing reads hide the section.
     */
    fun loadRecommendedApps() {
        presenterScope.launch {
            try {
                val apps = recommendedAppDao.getAllBlocking()
                if (apps.isEmpty()) {
                    view?.hideRecommendedApps()
                } else {
                    view?.showRecommendedApps(apps)
                }
            } catch (e: Throwable) {
                view?.hideRecommendedApps()
            }
        }
    }

    /**
     * The FAQ is only ever shown here, never hidden, while the SFMC attribute is recorded with
     * either value.
     */
    private fun prepareSupportFAQ() {
        presenterScope.launch {
            val isFAQEnabled = userManager.isFAQEnabled

            if (isFAQEnabled) {
                view?.showSupportFAQ()
            }
            SFMCUtils.setAttributes(values = hashMapOf(SFMCConstants.Attribute.HAS_FAQ_SEARCH to isFAQEnabled))
        }
    }

    /**
     * With the PRM type done and a null brand, neither show nor hide is called.
     */
    override fun loadBrandLogo() {
        if (userManager.isPrmTypeDone) {
            userManager.prmBrand?.let { view?.showBrandLogo(it) }
        } else {
            view?.hideBrandLogo()
        }
    }

    /**
     * When the PRM type is not done this returns without hiding progress; refresh covers that
     * case.
     */
    override fun loadRewards() {
        presenterScope.launch {
            if (!userManager.isPrmTypeDone) return@launch

            runCatching {
                val profile = mainRepository.prmRepository.getProfile()
                // The progress is hidden here whether or not the reward feature is available.
                if (profile.isRewardFeatureAvailable) {
                    val rewordPoints = profile.rewardPoints
                    view?.showRewards(rewordPoints.toRewardPointsShortString(), profile)
                }
                view?.hideProgress()
            }.onFailure {
                view?.hideProgress()
            }
        }
    }

    /**
     * first throws when no profile or area of focus matches, and runCatching swallows it, so
     * nothing is updated. Profiles match case-insensitively, area codes exactly; a missing country
     * queries with an empty id.
     */
    override fun setProfileAndAOF(profile: String?, aof: String?) {
        val countryID = userManager.country?.id ?: ""
        presenterScope.launch { runCatching {
            val profileElement = mainRepository.collectionsRepository
                .getProfiles(countryID).first { it.title.equals(profile, ignoreCase = true) }
            val aofElement =
                mainRepository.collectionsRepository
                    .getAreaOfFocus(countryID, profileElement.title ?: "")
                    .first { aof == it.areaOfFocusCode }
            userManager.updateProfileAndAreaOfFocusCode(profileElement, aofElement.areaOfFocusCode)
        } }
    }

    /**
     * Zero products shows a snackbar instead of opening the basket; a failure does nothing.
     */
    override fun openBasketIfPossible() {
        presenterScope.launch { runCatching {
            val count = mainRepository.basketRepository.getNumberOfProducts()
            if (count == 0) {
                view?.showSnackBar()
            } else {
                view?.openBasketScreen(count)
            }
        } }
    }

    /**
     * The badge is updated only when the basket feature is available; errors are ignored.
     */
    override fun updateBadgeBasket() {
        presenterScope.launch {
            runCatching {
                if (userManager.isBasketAvailable) {
                    view?.updateBadgeBasket(
                        mainRepository.basketRepository.getNumberOfProducts()
                    )
                }
            }
        }

    }


    /**
     * An empty list launches nothing, so onSuccess is never called.
     */
    override fun moveEasyLabels(
        allLocalEasyLabels: ArrayList<EasyLabelProject>,
        onSuccess: (cartsWithProjects: List<EasyLabelProject>) -> Unit
    ) {
        if (allLocalEasyLabels.isNotEmpty()) {
            presenterScope.launch {
                createCartWithEasyLabels(allLocalEasyLabels, onSuccess)
            }
        }
    }

    /**
     * Builds one new cart and turns each project into an EasyLabel bound to it through cart._id,
     * with its own UUID. The country falls back to "FR". Labels are saved before the cart, and
     * onSuccess receives the same input list.
     */
    private suspend fun createCartWithEasyLabels(
        localEasyLabels: List<EasyLabelProject>,
        onSuccess: (cartsWithProjects: List<EasyLabelProject>) -> Unit
    ) {
        val carts = dataStore.findCarts()
        val cartName = getNewCartDefaultName(carts)

        val cart = Cart(cartName, CartAccount())
        cart._id = UUID.randomUUID().toString()
        val easyLabels: ArrayList<EasyLabel> = ArrayList()
        localEasyLabels.forEach { project ->
            easyLabels.add(
                EasyLabel(
                    project.name,
                    userManager.countryCode ?: "FR",
                    EasyLabelUtils.serializeEasyLabelProject(project),
                    cart._id,
                    UUID.randomUUID().toString()
                )
            )
        }

        easyLabelDataStore.save(easyLabels)
        dataStore.save(cart)
        onSuccess(localEasyLabels)
    }

    /**
     * Blank queries are ignored. Progress is hidden after success, after a null result (which
     * shows nothing) and after an error (which shows a toast).
     */
    override fun handleSearch(searchString: String, codeScanningResults: CodeScanningResults?) {
        if (searchString.trim().isNotBlank()) {
            presenterScope.launch {
                view?.showProgress()
                try {
                    mainRepository.productRepository.searchProducts(searchString)
                        .also { searchResults ->
                            view?.showSearchResults(searchResults ?: return@also, searchString, codeScanningResults)
                        }
                } catch (t: Throwable) {
                    view?.showConnectionErrorToast()
                }
                view?.hideProgress()
            }
        }
    }

    companion object {
        /**
         * Title matched against onboarding entries in checkOnboarding.
         */
        const val HOME_ONBOARDING = "quote home"
    }

}
