/*
 * Presenter for a catalog screen that keeps a nullable view between attachView and detachView, and
 * runs each network call as a coroutine on the main dispatcher that hands results or errors to the
 * view. attachView must come before any loader, because the scope and job are lateinit. detachView
 * cancels the job so pending requests stop, and clears the view so late results are dropped.
 * loadContent picks cached values, the configured business's categories, or the full business
 * list, and also loads recently viewed items every time.
 */
package com.welvibex.torvaTro.catalog.business

import com.sydalio.android.Sydalio
import com.telbelia.LocationDataStore
import com.telbelia.MainRepository
import com.fenmeria.UserManager
import com.welvibex.torvaTro.base.model.network.OnboardingMarkVisitRequest
import com.welvibex.torvaTro.base.scanner.CodeScanningResults
import com.welvibex.torvaTro.persistance.DefaultSharedPreferences
import com.welvibex.qrcode.tocase.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class BusinessPresenter(
    private val sharedPrefs: DefaultSharedPreferences,
    private val userManager: UserManager,
    private val mainRepository: MainRepository
) : BusinessMVPPresenter {

    /**
     * Nullable so calls made after detachView become no-ops through the safe calls;
     * closeDownloadCatalogView is the one place that needs it set.
     */
    private var view: BusinessMVPView? = null
    private lateinit var presenterScope: CoroutineScope
    private lateinit var job: Job

    /**
     * Holds the last business name that loaded successfully; loadCatalogCategoriesTitle falls back
     * to it when the request fails.
     */
    var cachedTitle: String = ""
        private set

    override fun attachView(mvpView: BusinessMVPView) {
        view = mvpView
        // A new job is made on each attach, so a presenter re-attached after detachView gets a
        // scope that is not cancelled.
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun initBannerSection(isDefaultLanding: Boolean) {
        // The selector can be enabled only for a non-guest user on the default landing with a
        // non-blank URL; a guest always gets (false, false).
        if (userManager.isGuestUser.not() && isDefaultLanding) {
            val canCallPickList = userManager.userSelectAndConfigUrl.isNullOrBlank().not()
            view?.showProductsSelectorEntryPointView(canCallPickList, false)
        } else {
            view?.showProductsSelectorEntryPointView(false, false)
        }
    }

    override fun detachView() {
        job.cancel()
        view = null
    }

    override fun closeDownloadCatalogView() {
        // Must be called while a view is attached, otherwise the !! throws.
        sharedPrefs.setViewClosed(view!!, "downloadLayout")
    }

    override fun loadContent(isDefaultLanding: Boolean, isEmptyContent: Boolean) {
        view?.hideError()
        if (isEmptyContent) {
            if (isCatalogBusinessConfigurationEnabled() && isDefaultLanding) {
                // The enabled check above ensures the configuration exists; the businessId itself
                // must also be non-null here.
                val businessId = userManager.profile?.catalogScreenConfiguration?.businessId!!
                // These launch two separate coroutines that run at the same time; only the
                // categories call turns progress off.
                loadCatalogCategoriesTitle(businessId)
                loadCatalogCategories(businessId)
            } else {
                loadBusinesses()
            }
        } else {
            view?.showCachedValues(isDefaultLanding)
        }
        loadRecentlyViewed()
    }

    override fun getCityList() {
        presenterScope.launch {
            try {
                mainRepository.productRepository.getCityList().let {
                    if (it.items.isNotEmpty()) {
                        view?.onCityListSuccessful(it)
                    } else {
                        // An empty list clears the shared city list and sends no callback to the
                        // view.
                        LocationDataStore.cityList = null
                    }
                }
            } catch (throwable: Throwable) {
                LocationDataStore.cityList = null
                view?.onCityListError(throwable)
            }
        }
    }

    override fun loadCatalogCategoriesTitle(businessId: String) {
        presenterScope.launch {
            // This loader never hides progress; loadCatalogCategories, started alongside it, does
            // that.
            view?.showProgress(true)
            try {
                mainRepository.businessRepository.getBusinessById(businessId).let {
                    view?.showElectricianLandingTitle(it.valueName)
                    cachedTitle = it.valueName
                }
            } catch (throwable: Throwable) {
                // Fallback order: the cached title if not blank, then the resource text unless it
                // comes back equal to its own key name, then the literal "Catalog".
                val businessName = cachedTitle.takeIf { it.isNotBlank() }
                    ?: Sydalio.getString(R.string.mysa_catalog_header_text, "Catalog")
                        .takeIf { it != "mysa_catalog_header_text" }
                    ?: "Catalog"
                view?.showElectricianLandingTitle(businessName)
            }
        }
    }

    override fun loadCatalogCategories(businessId: String) {
        presenterScope.launch {
            view?.showProgress(true)
            try {
                mainRepository.productRepository.getCatalogCategories(businessId).let {
                    view?.showElectricianLanding(it)
                }
            } catch (throwable: Throwable) {
                view?.showError(throwable)
            }
            // Reached after both success and failure because the catch does not rethrow, so
            // progress is always hidden.
            view?.showProgress(false)
        }
    }

    private fun loadBusinesses() {
        presenterScope.launch {
            view?.showProgress(true)
            try {
                val businesses = mainRepository.businessRepository.getBusinesses()
                view?.showBusinesses(businesses)
            } catch (throwable: Throwable) {
                view?.showError(throwable)
            }
            view?.showProgress(false)
        }
    }

    private fun loadRecentlyViewed() {
        presenterScope.launch {
            try {
                mainRepository.collectionsRepository.getRecentlyViewed().let { collections ->
                    view?.showRecentlyViewed(collections)
                }
            } catch (e: Throwable) {
                // Do not show error.
            }
        }
    }

    override fun handleSearch(searchString: String, codeScanningResults: CodeScanningResults?) {
        // Whitespace-only input such as "  " trims to empty and returns without a request.
        if (searchString.trim().isBlank()) return
        presenterScope.launch {
            view?.showBlockingProgress(true)
            try {
                // A null search result throws at !!, which the catch below reports as a connection
                // error toast.
                mainRepository.productRepository.searchProducts(searchString)!!.let {
                    view?.showSearchResults(it, searchString, codeScanningResults)
                }
            } catch (e: Throwable) {
                view?.showConnectionErrorToast()
            }
            view?.showBlockingProgress(false)
        }
    }

    override fun loadOnboarding() {
        presenterScope.launch {
            try {
                // Picks the first item whose title equals CATALOG_ONBOARDING; null items are
                // skipped by the safe call, and no match shows nothing.
                mainRepository.userRepository.getOnboarding().firstOrNull { onboarding ->
                    onboarding?.title == CATALOG_ONBOARDING
                }?.let {
                    view?.showOnboardingOptionItem(it)
                }
            } catch (_: Throwable) {
                // Do not show error.
            }
        }
    }

    override fun markOnboardingVisited(str: String) {
        presenterScope.launch {
            try {
                mainRepository.userRepository.markOnboardingVisited(OnboardingMarkVisitRequest(str))
            } catch (_: Throwable) {
                // Do not show error.
            }
        }
    }

    private fun isCatalogBusinessConfigurationEnabled(): Boolean =
        userManager.profile?.catalogScreenConfiguration?.isEnabled == true

    override fun openBasketIfPossible() {
        presenterScope.launch {
            val basketItemCount: Int = try {
                mainRepository.basketRepository.getNumberOfProducts()
            } catch (e: Throwable) {
                view?.showConnectionErrorToast()
                // Leaves the coroutine so a failed count opens neither the snackbar nor the
                // basket.
                return@launch
            }
            // A count of 0 shows the snackbar; a count of 3 opens the basket screen with 3.
            if (basketItemCount == 0) {
                view?.showSnackbar()
            } else {
                view?.openBasketScreen(basketItemCount)
            }
        }
    }

    override fun updateBadgeBasket() {
        presenterScope.launch {
            try {
                // Update basket only if it's available for current configuration
                if (userManager.isBasketAvailable) {
                    // When the basket is not available the badge is left unchanged rather than
                    // reset.
                    mainRepository.basketRepository.getNumberOfProducts().let { productCount ->
                        view?.updateBadgeBasket(productCount)
                    }
                }
            } catch (e: Throwable) {
                // Do not show error here.
            }
        }
    }

    companion object {
        /**
         * Compared with onboarding titles in loadOnboarding to find the catalog entry.
         */
        const val CATALOG_ONBOARDING = "first launch"
    }
}
